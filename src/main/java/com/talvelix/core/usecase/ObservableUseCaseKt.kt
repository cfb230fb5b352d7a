/*
 * Gets the flow of a Unit-parameter use case without passing params.
 */
package com.talvelix.core.usecase

import kotlinx.coroutines.flow.Flow

suspend fun <T> ObservableUseCase<T, Unit>.asFlow(): Flow<T> = asFlow(params = Unit)
