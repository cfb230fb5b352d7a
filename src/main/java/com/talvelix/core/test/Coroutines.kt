/*
 * Runs a suspending test body on the calling thread and blocks until it and its children finish,
 * with an optional extra context.
 */
package com.talvelix.core.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun runBlockingTest(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    runBlocking(context = context, block = block)
}
