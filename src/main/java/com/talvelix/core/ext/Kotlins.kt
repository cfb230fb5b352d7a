/*
 * Turns a block's outcome into a Result: an ErrorException becomes the failure as-is, any other
 * Exception is wrapped in GenericError.Unknown, and Errors still propagate. It also adds String
 * helpers that title-case the first character and check the 8-4-4-4-12 hex UUID layout.
 */
package com.talvelix.core.ext

import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException

fun <R> runCatching(block: () -> R): Result<R> = try {
    Result.Success(block())
} catch (e: ErrorException) {
    Result.Failure(e)
} catch (e: Exception) {
    Result.Failure(ErrorException(GenericError.Unknown(e)))
}

/**
 * Uses the same catch rules as the top-level form, but the block runs with the receiver as this.
 */
inline fun <T, R> T.runCatching(block: T.() -> R): Result<R> = try {
    Result.Success(block())
} catch (e: ErrorException) {
    Result.Failure(e)
} catch (e: Exception) {
    Result.Failure(ErrorException(GenericError.Unknown(e)))
}

fun String.capitalize(): String = replaceFirstChar { it.titlecase() }

private val UUID_REGEX = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

fun String.isValidUuid(): Boolean = UUID_REGEX.matches(this)
