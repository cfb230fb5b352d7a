/*
 * Launches a Unit-parameter use case given only a context and handler.
 */
package com.talvelix.core.usecase

import com.talvelix.core.Result
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> UseCase<T, Unit>.execute(
    context: CoroutineContext = EmptyCoroutineContext,
    handler: (result: Result<T>) -> Unit
) {
    // An empty context makes the base launch add the unconfined dispatcher.
    execute(params = Unit, context = context, handler = handler)
}
