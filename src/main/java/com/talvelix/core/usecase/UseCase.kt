package com.talvelix.core.usecase

import com.talvelix.core.Result
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * A UseCase represents a unit of work that will return zero or more values. A UseCase will perform the
 * requested work and report its events/values to a handler.
 *
 * @param T Type of the value to be returned by this UseCase
 * @param Params Type of the parameters used to construct this UseCase
 */
abstract class UseCase<T, Params : Any?> : KoinComponent {
    // A Job reference, used to track when the Job is completed or cancelled
    private var job: Job? = null

    /**
     * Whether the UseCase is currently active or not.
     */
    val isExecuting: Boolean
        get() = job?.isActive ?: false

    /**
     * The Coroutine context to use for background work. Defaults to IO.
     */
    protected val backgroundContext: CoroutineContext = Dispatchers.IO

    /**
     * The Coroutine context to use for foreground work. Defaults to Main.
     */
    protected val foregroundContext: CoroutineContext = Dispatchers.Main

    /**
     * Build the UseCase's work, and then launch it in the provided context. The [handler] method
     * will be called with the results of performing the work.
     *
     * @param context Asynchronous Coroutine context to send the callback to
     * @param handler Callback, accepting a result with the value when the work is completed
     */
    abstract fun execute(
        params: Params,
        context: CoroutineContext = EmptyCoroutineContext,
        handler: (result: Result<T>) -> Unit
    )

    /**
     * Convenience function for launching a job. It will first cancel
     * any existing job, and then set up the new one.
     *
     * @param context Asynchronous Coroutine context to send the completion callback to
     * @param block Work to be executed in the Coroutine context
     */
    protected fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        // Each instance tracks only one job, so starting new work first cancels the previous one.
        cancel()

        // An empty context runs the work on the unconfined dispatcher
        val coroutineContext = if (context == EmptyCoroutineContext) {
            // Unconfined starts the work on the calling thread until its first suspension.
            context + Dispatchers.Unconfined
        } else {
            context
        }

        // The job is stored so that isExecuting and cancel() act on the most recent launch.
        job = CoroutineScope(context = coroutineContext).launch(block = block)
    }

    /**
     * Cancel any in-progress background work.
     */
    fun cancel() {
        // The children are cancelled first, then the job itself. Calling this when no job exists
        // does nothing.
        job?.cancelChildren()
        job?.cancel()
        // Clearing the reference makes isExecuting report false right away.
        job = null
    }
}
