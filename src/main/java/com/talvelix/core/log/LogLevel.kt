/*
 * Log severities in ascending order, with conversion to and from Android's numeric priorities.
 */
package com.talvelix.core.log

enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    None;

    fun toAndroidLogLevel(): Int {
        return when (this) {
            Verbose -> 2
            Debug -> 3
            Info -> 4
            Warn -> 5
            Error -> 6
            // AndroidLogger treats priority 7 as a wtf call rather than a println.
            None -> 7
        }
    }

    companion object {
        /**
         * Any number outside 2..6, including 7, maps back to None.
         */
        fun valueOf(androidLogLevel: Int): LogLevel {
            return when (androidLogLevel) {
                2 -> Verbose
                3 -> Debug
                4 -> Info
                5 -> Warn
                6 -> Error
                else -> None
            }
        }
    }
}
