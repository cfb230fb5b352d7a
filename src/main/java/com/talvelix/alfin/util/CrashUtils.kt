/*
 * Sends the app's user identity and log messages to Sentry. setUserId sets or clears the user
 * attached to later events, and log sends a message event after mapping the app's log level to a
 * Sentry level.
 */
package com.talvelix.alfin.util

import com.talvelix.core.log.LogLevel
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User

object CrashUtils {

    /**
     * A blank id clears the Sentry user instead of setting a user with an empty id.
     */
    fun setUserId(userId: String) {
        Sentry.setUser(
            if (userId.isNotBlank()) {
                User().apply { id = userId }
            } else {
                null
            }
        )
    }

    fun log(level: LogLevel, message: String) {
        Sentry.captureMessage(message, level.toSentryLevel())
    }

    private fun LogLevel.toSentryLevel(): SentryLevel {
        return when (this) {
            // Verbose has no Sentry counterpart, so it is reported as DEBUG together with Debug.
            LogLevel.Verbose,
            LogLevel.Debug -> SentryLevel.DEBUG
            LogLevel.Info -> SentryLevel.INFO
            LogLevel.Warn -> SentryLevel.WARNING
            LogLevel.Error -> SentryLevel.ERROR
            else -> throw IllegalArgumentException("log level not supported")
        }
    }
}
