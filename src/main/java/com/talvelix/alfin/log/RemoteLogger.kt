/*
 * Turns log calls into LogEntry objects for an injected LogsService; the service is started in
 * init, so Koin must resolve it when the logger is built.
 */
package com.talvelix.alfin.log

import com.talvelix.core.log.LogLevel
import com.talvelix.core.log.Logger
import com.talvelix.logs.domain.entities.LogEntry
import com.talvelix.logs.domain.services.LogsService
import java.time.ZonedDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation of [Logger] that transfers logs to remote logging services.
 */
class RemoteLogger : Logger(LogLevel.Debug), KoinComponent {

    private val logsService: LogsService by inject()

    init {
        logsService.start()
    }

    override fun log(level: LogLevel, tag: String?, message: String) {
        // A non-null tag is prefixed in parentheses, e.g. tag "Net" and message "down" give "(Net)
        // down".
        logsService.trackLog(
            LogEntry(
                level = when (level) {
                    // Verbose and None have no level of their own here and are sent as Debug.
                    LogLevel.Debug, LogLevel.Verbose, LogLevel.None -> LogEntry.Level.Debug
                    LogLevel.Info -> LogEntry.Level.Info
                    LogLevel.Warn -> LogEntry.Level.Warning
                    LogLevel.Error -> LogEntry.Level.Error
                },
                type = LogEntry.Type.Debug,
                date = ZonedDateTime.now(),
                message = tag?.let { "($tag) $message" } ?: message,
                emptyMap())
        )
    }

}
