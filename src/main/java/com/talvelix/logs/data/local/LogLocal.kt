/*
 * Stores log entries as newline-separated JSON in one file per minute under a per-user folder in
 * app storage. saveLogs appends to the file for a given minute. createZipLogFile gzips the other
 * files oldest first and passes the archive to a callback. It deletes those files only when the
 * callback returns true.
 */
package com.talvelix.logs.data.local

import android.content.Context
import com.talvelix.core.Environment
import com.talvelix.logs.domain.entities.LogEntry
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.zip.GZIPOutputStream

class LogLocal(
    private val context: Context,
    private val environment: Environment,
) {

    private val fileNameFormatter = DateTimeFormatter.ofPattern("'logs_'yyyy-MM-dd'T'HH-mm", Locale.ROOT)
    val logDirectory get() = context.filesDir.resolve("logs")

    fun logFile(userId: UUID, date: LocalDateTime): File {
        // The path is logs/<user id>/logs_yyyy-MM-dd'T'HH-mm.log, and because every field is
        // zero-padded, sorting the names orders the files by time.
        return logDirectory.resolve("${userId.toString().lowercase(Locale.ROOT)}/${fileNameFormatter.format(date)}.log")
    }

    fun saveLogs(logs: List<LogEntry>, userId: UUID, date: LocalDateTime = LocalDateTime.now()) {

        val logFile = logFile(userId, date)
        logFile.parentFile?.mkdirs()

        val moshi = Moshi.Builder()
            .add(LogEntryAdapter(userId, environment))
            .build()
        val adapter = moshi.adapter<LogEntry>()
        // Each entry becomes one line, and the postfix ends the last line too, so the next append
        // to the same minute's file starts on a new line.
        val content = logs.joinToString(separator = "\n", postfix = "\n") { log ->
            adapter.toJson(log)
        }

        logFile.createNewFile()
        logFile.appendText(content)
    }

    suspend fun createZipLogFile(filename: String, userId: UUID, block: suspend (File) -> Boolean,) {
        val now = LocalDateTime.now()
        val currentLogFile = logFile(userId, now)
        // The current minute's file is left out, as it is the one saveLogs would append to now. A
        // missing folder gives null here, which becomes an empty array.
        val files = currentLogFile.parentFile!!.listFiles { _, name -> currentLogFile.name != name } ?: emptyArray()
        files.sort()

        val gzipFile = File(context.cacheDir, "$filename.gzip")
        try {
            val gzipOutputStream = GZIPOutputStream(FileOutputStream(gzipFile))

            // Keep adding older log files until the archive on disk reaches 4096 bytes
            val usedFiles = generateSequence(0) { it + 1 }
                .take(files.size)
                .takeWhile { gzipFile.length() < 4096L }
                .map { files[it] }
                .onEach { file ->
                    file.inputStream().use { it.copyTo(gzipOutputStream) }
                }
                .toList()

            gzipOutputStream.close()

            // When no file was added, nothing is sent, and the finally block still removes the
            // archive.
            if (usedFiles.isEmpty()) return
            val success = block(gzipFile)
            if (success) {
                usedFiles.onEach { file -> file.delete() }
            }
        } finally {
            gzipFile.delete()
        }
    }

    fun clear() {
        logDirectory.deleteRecursively()
    }
}
