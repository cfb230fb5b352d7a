/*
 * Returns the current Config snapshot from the repository as a one-shot use case; to follow
 * changes over time, use ObserveConfig instead.
 */
package com.talvelix.config.domain.usecases

import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.inject

class GetConfig : CompletableUseCase<Config, Unit>() {

    private val repository: ConfigRepository by inject()

    override suspend fun executeOnBackground(params: Unit): Config {
        return repository.getConfig()
    }
}
