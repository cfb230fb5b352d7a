/*
 * Exposes the repository's per-MAC headband flow as an observable use case.
 */
package com.talvelix.headband.domain.usecases

import com.talvelix.core.usecase.ObservableUseCase
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.repositories.HeadbandRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * This [UseCase] observes the [Headband] whose [macAddress] matches.
 */
class ObserveHeadband : ObservableUseCase<Headband, String>() {

    private val repository: HeadbandRepository by inject()

    /**
     * The string parameter is the MAC address; the flow is returned uncollected, so collecting it
     * is left to the caller.
     */
    override suspend fun buildFlow(params: String): Flow<Headband> {
        return repository.observeHeadband(params)
    }
}
