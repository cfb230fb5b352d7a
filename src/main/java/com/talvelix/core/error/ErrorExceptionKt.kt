/*
 * Helpers that convert between Error and ErrorException and throw an Error directly.
 */
package com.talvelix.core.error

fun Error.toException() = ErrorException(this)

/**
 * Returns null for any exception that is not an ErrorException.
 */
fun Exception.toErrorException(): ErrorException? = this as? ErrorException

fun throwError(error: Error): Nothing {
    throw error.toException()
}
