/*
 * Fans each log call out to every registered Logger. The short v/d/i/w/e overloads and log all
 * route into one private processLog with a level. For each logger whose threshold that level
 * meets, the message is formatted with String.format when args are present. A throwable's stack
 * trace is appended, and a null tag falls back to the logger's own caller-derived tag.
 */
package com.talvelix.core.log

import java.io.PrintWriter
import java.io.StringWriter

object Log {
    /**
     * Loggers must be added here before logging. With an empty list, every call does nothing.
     */
    var loggers: ArrayList<Logger> = arrayListOf()

    fun v(message: String, vararg args: Any) {
        processLog(LogLevel.Verbose, null, null, message, *args)
    }

    fun v(t: Throwable?, tag: String? = null, message: String? = null, vararg args: Any) {
        processLog(LogLevel.Verbose, t, tag, message, *args)
    }

    fun d(message: String, vararg args: Any) {
        processLog(LogLevel.Debug, null, null, message, *args)
    }

    fun d(t: Throwable?, tag: String? = null, message: String? = null, vararg args: Any) {
        processLog(LogLevel.Debug, t, tag, message, *args)
    }

    fun i(message: String, vararg args: Any) {
        processLog(LogLevel.Info, null, null, message, *args)
    }

    fun i(t: Throwable?, tag: String? = null, message: String? = null, vararg args: Any) {
        processLog(LogLevel.Info, t, tag, message, *args)
    }

    fun w(message: String, vararg args: Any) {
        processLog(LogLevel.Warn, null, null, message, *args)
    }

    fun w(t: Throwable?, tag: String? = null, message: String? = null, vararg args: Any) {
        processLog(LogLevel.Warn, t, tag, message, *args)
    }

    fun e(message: String, vararg args: Any) {
        processLog(LogLevel.Error, null, null, message, *args)
    }

    fun e(t: Throwable?, tag: String? = null, message: String? = null, vararg args: Any) {
        processLog(LogLevel.Error, t, tag, message, *args)
    }

    fun log(level: LogLevel, t: Throwable?, tag: String?, message: String?, vararg args: Any) {
        processLog(level, t, tag, message, *args)
    }

    private fun processLog(
        level: LogLevel,
        t: Throwable?,
        tag: String?,
        message: String?,
        vararg args: Any
    ) {
        loggers.forEach {
            // Enum order decides this, so a logger at Warn receives Warn and Error. A logger at
            // None receives only calls made through log with level None.
            if (level >= it.logLevel) {
                // Formatting is redone for each logger. A null message becomes an empty string,
                // and its args are then ignored.
                var msg =
                    if (args.isNotEmpty() && message != null) String.format(message, *args)
                    else message.orEmpty()

                // The stack trace is printed into an in-memory buffer and joined after a line
                // break, so it can make the message long enough for AndroidLogger to split it.
                if (t != null) {
                    val stringWriter = StringWriter(256)
                    val printWriter = PrintWriter(stringWriter, false)
                    t.printStackTrace(printWriter)
                    printWriter.flush()
                    msg += ("\n" + stringWriter.toString())
                }

                it.log(level, tag ?: it.tag, msg)
            }
        }
    }
}
