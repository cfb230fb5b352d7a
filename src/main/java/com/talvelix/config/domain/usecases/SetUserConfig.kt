/*
 * Background use case that saves the given Config as the user's config by passing it straight to a
 * ConfigRepository that Koin injects.
 */
package com.talvelix.config.domain.usecases

import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SetUserConfig : CompletableUseCase<Unit, Config>(), KoinComponent {

    private val repository: ConfigRepository by inject()

    override suspend fun executeOnBackground(params: Config) {
        repository.setUserConfig(params)
    }
}
