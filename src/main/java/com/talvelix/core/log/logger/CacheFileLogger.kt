/*
 * Appends each entry as a timestamped line to a per-day text file in the app's external cache
 * directory. Both methods synchronize on the logger, because the shared SimpleDateFormat instances
 * are not thread-safe.
 */
package com.talvelix.core.log.logger

import android.content.Context
import com.talvelix.core.log.LogLevel
import com.talvelix.core.log.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CacheFileLogger(
    context: Context,
    level: LogLevel = LogLevel.Debug
) : Logger(level) {
    /**
     * Throws NullPointerException at construction if external cache storage is unavailable.
     */
    private var cacheDir: File = context.externalCacheDir!!

    private val fileNameDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    private val logDateFormat = SimpleDateFormat("E MMM dd yyyy 'at' hh:mm:ss:SSS aaa", Locale.ENGLISH)

    @Synchronized
    fun getFile() = File(cacheDir, "${fileNameDateFormat.format(Date())}.txt")

    @Synchronized
    override fun log(level: LogLevel, tag: String?, message: String) {
        getFile().appendText("[${logDateFormat.format(Date())}] (${tag ?: ""}) $message\n")
    }
}
