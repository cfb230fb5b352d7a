package com.talvelix.core.usecase

import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A CompletableUseCase represents a unit of work that will return a value. A CompletableUseCase will
 * perform the requested work on a background thread, and report its result to the caller's context.
 *
 * @param T Type of the value to be returned by this CompletableUseCase
 * @param Params Type of the parameters used to construct this CompletableUseCase
 */
abstract class CompletableUseCase<T, Params> : UseCase<T, Params>() {
    /**
     * Implementation of the UseCase's work, to be performed on the background context.
     *
     * @param params Parameters necessary for calculating the result
     * @return Result of performing the Work
     */
    protected abstract suspend fun executeOnBackground(params: Params): T

    /**
     * Executes the UseCase's work, using Coroutine builder. Primarily used internally, but can be
     * used to build UseCases off of other UseCases.
     *
     * @param params Parameters necessary for calculating the result
     * @return Result of performing the Work
     */
    suspend fun execute(params: Params): Result<T> = try {
        // The work runs on backgroundContext (IO by default), and the caller resumes in its own
        // context once withContext returns.
        val result = withContext(backgroundContext) {
            executeOnBackground(params)
        }
        Result.Success(result)
    } catch (exception: CancellationException) {
        Result.Canceled()
    } catch (exception: ErrorException) {
        Log.e(exception)
        Result.Failure(exception)
    } catch (exception: java.lang.Exception) {
        Log.e(exception)
        // Wrapping other exceptions means Failure always carries an ErrorException.
        Result.Failure(ErrorException(GenericError.Unknown(exception)))
    }

    /**
     * Build the UseCase's work, and send it to the background context. When completed, the
     * [handler] method will be called with the result of performing the work.
     *
     * @param context Asynchronous Coroutine context to send the completion callback to
     * @param handler Callback, accepting a result with the value when the work is completed
     */
    override fun execute(
        params: Params,
        context: CoroutineContext,
        handler: (result: Result<T>) -> Unit
    ) {
        // The handler runs once, inside the job's context, and gets the Result from the suspending
        // overload.
        launch(context = context) {
            handler.invoke(execute(params))
        }
    }
}
