/*
 * Base class holding a mutable minimum level and a log hook. Its tag property builds a
 * "File.kt:line" label from the first stack frame outside com.talvelix.core.log.
 */
package com.talvelix.core.log

abstract class Logger(
    var logLevel: LogLevel
) {
    val tag: String
        get() {
            val stackTrace = Throwable().stackTrace
            if (stackTrace.size <= CALL_STACK_INDEX) {
                throw IllegalStateException(
                    "Synthetic stacktrace didn't have enough elements: are you using proguard?"
                )
            }
            // Throws NoSuchElementException if every frame lies inside that package.
            return stackTrace.first { !it.className.startsWith("com.talvelix.core.log") }
                .run { fileName + ":" + lineNumber }
        }

    companion object {
        private const val CALL_STACK_INDEX = 3
    }

    abstract fun log(
        level: LogLevel,
        tag: String?,
        message: String
    )
}
