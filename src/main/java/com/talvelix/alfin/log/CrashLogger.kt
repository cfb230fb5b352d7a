package com.talvelix.alfin.log

import com.talvelix.alfin.util.CrashUtils
import com.talvelix.core.log.LogLevel
import com.talvelix.core.log.Logger

/**
 * Implementation of [Logger] that transfers logs to crash report managers.
 */
class CrashLogger : Logger(LogLevel.Warn) {

    /**
     * The tag is dropped; only the level and message reach CrashUtils.
     */
    override fun log(level: LogLevel, tag: String?, message: String) {
        CrashUtils.log(level, message)
    }

}
