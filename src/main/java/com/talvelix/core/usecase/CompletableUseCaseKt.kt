/*
 * Runs a Unit-parameter use case while suspended, passing Unit as params.
 */
package com.talvelix.core.usecase

import com.talvelix.core.Result

suspend fun <T> CompletableUseCase<T, Unit>.execute(): Result<T> = execute(params = Unit)
