package com.talvelix.headband.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.headband.domain.repositories.HeadbandRepository
import org.koin.core.component.inject

/**
 * This [UseCase] fetches the password linked to the [macAddress] from the server.
 */
class FetchServerPassword : CompletableUseCase<String, FetchServerPassword.Params>() {

    /**
     * Koin resolves this lazily on first access, so a missing binding fails on first execution,
     * not construction.
     */
    private val repository: HeadbandRepository by inject()

    override suspend fun executeOnBackground(params: Params): String {
        return repository.fetchServerPassword(params.macAddress)
    }

    data class Params(val macAddress: String)
}
