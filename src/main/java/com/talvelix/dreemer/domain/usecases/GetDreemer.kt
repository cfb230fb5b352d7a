/*
 * Exposes the repository's dreemer stream as an observable use case that takes no parameters, with
 * the repository resolved lazily by Koin on first access.
 */
package com.talvelix.dreemer.domain.usecases

import com.talvelix.core.usecase.ObservableUseCase
import com.talvelix.dreemer.domain.entities.Dreemer
import com.talvelix.dreemer.domain.repositories.DreemerRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observe the dreemer
 * Return non-nullable flow
 */
class GetDreemer : ObservableUseCase<Dreemer, Unit>() {

    private val repository: DreemerRepository by inject()

    override suspend fun buildFlow(params: Unit): Flow<Dreemer> {
        return repository.observeDreemer()
    }
}
