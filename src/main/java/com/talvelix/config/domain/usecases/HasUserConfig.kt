/*
 * Reports whether a user-specific config exists by delegating to the repository; the return type
 * is inferred as Boolean from that call.
 */
package com.talvelix.config.domain.usecases

import com.talvelix.config.domain.repositories.ConfigRepository
import com.talvelix.core.usecase.CompletableUseCase
import org.koin.core.component.inject

class HasUserConfig : CompletableUseCase<Boolean, Unit>() {

    private val repository: ConfigRepository by inject()

    override suspend fun executeOnBackground(params: Unit) = repository.hasUserConfig()
}
