/*
 * Writes entries to Android's logcat at the priority mapped from the level, using wtf for None.
 * Messages at or above maxMessageLength are split at line breaks, and each line is split again
 * into chunks of at most that length.
 */
package com.talvelix.core.log.logger

import android.util.Log
import com.talvelix.core.log.LogLevel
import com.talvelix.core.log.Logger

class AndroidLogger(
    private val maxMessageLength: Int = 40_000
): Logger(LogLevel.Verbose) {
    override fun log(
        level: LogLevel,
        tag: String?,
        message: String
    ) {
        val priority = level.toAndroidLogLevel()
        // Short messages go out whole under the fixed tag "Logger", with the caller's tag placed
        // inside the text. Long ones use the caller's tag directly.
        if (message.length < maxMessageLength) {
            if (priority == 7) {
                Log.wtf("Logger", "$tag $message")
            } else {
                Log.println(priority, "Logger", "($tag) $message" )
            }
            return
        }
        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                // A chunk stops at the line break or maxMessageLength characters on, whichever
                // comes first. With a limit of 5, "abcdefg\nhi" yields "abcde", "fg" and "hi".
                val end = Math.min(newline, i + maxMessageLength)
                val part = message.substring(i, end)
                if (priority == 7) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            // Steps past the newline, so no part contains it.
            i++
        }
    }
}
