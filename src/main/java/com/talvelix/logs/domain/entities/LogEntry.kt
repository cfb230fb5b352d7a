/*
 * Holds one log record: a severity, a category, a zoned timestamp, message text and a map of extra
 * named values.
 */
package com.talvelix.logs.domain.entities

import java.time.ZonedDateTime

data class LogEntry(
    val level: Level,
    val type: Type,
    val date: ZonedDateTime,
    val message: String,
    val parameters: Map<String, Any>
) {

    /**
     * The LogEntry.Level enum
     */
    enum class Level {
        Debug,
        Info,
        Warning,
        Error
    }

    /**
     * The LogEntry.Type enum
     */
    enum class Type {
        /**
         * Type is the record's category, separate from Level, so Type.Debug and Level.Debug are
         * different values.
         */
        Analytics,
        Debug
    }
}
