package com.talvelix.core.usecase

import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A ObservableUseCase represents a unit of work that will return values as they are produced. Each
 * value, and the final outcome, is reported to the caller's handler.
 *
 * @param T Type of the value to be returned by this ObservableUseCase
 * @param Params Type of the parameters used to construct this ObservableUseCase
 */
abstract class ObservableUseCase<T, Params> : UseCase<T, Params>() {
    /**
     * Implementation of the UseCase's work, returning elements as they are received.
     *
     * @param params Parameters necessary for calculating the result
     * @return The updated flow of results
     */
    protected abstract suspend fun buildFlow(params: Params): Flow<T>

    /**
     * Allows you to use a flow within a coroutine scope (i.e. suspending context).
     *
     * @param params Parameters necessary for calculating the result
     * @return Flow of Results from the UseCase's work
     */
    suspend fun asFlow(params: Params): Flow<T> = buildFlow(params = params)

    /**
     * Build the UseCase's work and collect it in the provided context. Every emitted value and the
     * final outcome are passed to [handler].
     *
     * @param context Asynchronous Coroutine context to send the callbacks to
     * @param handler Callback, accepting a result for each value and when the work is completed
     */
    override fun execute(
        params: Params,
        context: CoroutineContext,
        handler: (result: Result<T>) -> Unit
    ) {
        launch(context = context) {
            // The outer handler call delivers exactly one final Result after any NewValue results.
            handler.invoke(try {
                // Any exception thrown here, whether by building the flow, by the flow itself or
                // by handler, ends in the catches below.
                buildFlow(params).collect {
                    handler.invoke(Result.NewValue(value = it))
                }
                // This is reached only when the flow completes normally.
                Result.Terminated()
            } catch (exception: CancellationException) {
                Result.Canceled()
            } catch (exception: ErrorException) {
                Log.e(exception)
                Result.Failure(exception)
            } catch (exception: java.lang.Exception) {
                Log.e(exception)
                // Non-ErrorException failures are wrapped, so Failure always holds an
                // ErrorException.
                Result.Failure(ErrorException(GenericError.Unknown(exception)))
            })
        }
    }

    /**
     * Construct a flow emitting the result of [block], running on the given coroutine context.
     *
     * @param context Optional Coroutine context to set up for the new flow
     * @return Newly constructed flow
     */
    protected fun <T> flow(context: CoroutineContext = EmptyCoroutineContext, block: () -> T): Flow<T> =
        kotlinx.coroutines.flow.flow {
            // block is not run when the flow is built. It runs on each collection and emits
            // exactly one value. With the default empty context, flowOn leaves the flow unchanged
            // and block runs in the collector's context.
            emit(block())
        }.flowOn(context = context)
}
