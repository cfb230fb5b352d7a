/*
 * Exposes the repository's remote config fetch as a Unit-in, Unit-out use case; the repository is
 * resolved lazily from Koin.
 */
package com.talvelix.config.domain.usecases

import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.inject

class FetchRemoteConfig : CompletableUseCase<Unit, Unit>() {

    private val repository: ConfigRepository by inject()

    override suspend fun executeOnBackground(params: Unit) {
        repository.fetchRemoteConfig()
    }
}
