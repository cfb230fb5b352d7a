/*
 * Sealed outcome of an operation: Success and NewValue carry a value, Failure always carries an
 * ErrorException, Terminated may carry one, and Canceled carries nothing.
 */
package com.talvelix.core

import com.talvelix.core.error.ErrorException

sealed class Result<out T> {
    class Success<out T>(val value: T) : Result<T>() {
        override fun getOrNull(): T = value
    }
    class NewValue<out T>(val value: T) : Result<T>() {
        override fun getOrNull(): T = value
    }
    class Failure<out T>(val error: ErrorException) : Result<T>() {
        override fun errorOrNull(): ErrorException? = error
    }
    class Canceled<out T> : Result<T>()
    class Terminated<out T>(val error: ErrorException? = null) : Result<T>() {
        override fun errorOrNull(): ErrorException? = error
    }

    val isCanceled: Boolean get() = this is Canceled
    val isSuccess: Boolean get() = this is Success<T>
    val isFailure: Boolean get() = this is Failure
    /**
     * NewValue and Terminated are not counted here, so a NewValue result reports isCompleted as
     * false.
     */
    val isCompleted: Boolean get() = isFailure || isSuccess
    val isTerminated: Boolean get() = this is Terminated<T>

    /**
     * Only Failure and Terminated override this; every other case returns null.
     */
    open fun errorOrNull(): ErrorException? = null

    open fun getOrNull(): T? = null
}
