/*
 * Builds a Flow of Config straight from the repository, letting collectors follow config over time
 * rather than read one snapshot as GetConfig does.
 */
package com.talvelix.config.domain.usecases

import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.core.usecase.ObservableUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveConfig : ObservableUseCase<Config, Unit>() {

    private val repository: ConfigRepository by inject()

    override suspend fun buildFlow(params: Unit): Flow<Config> {
        return repository.observeConfig()
    }
}
