/*
 * Looks up one stored headband by MAC address and hands back the repository result.
 */
package com.talvelix.headband.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.repositories.HeadbandRepository
import org.koin.core.component.inject

/**
 * This [UseCase] gets the [Headband] matching the given mac address.
 */
class GetHeadband : CompletableUseCase<Headband?, String>() {

    /**
     * Lazily resolved from Koin when first read.
     */
    private val repository: HeadbandRepository by inject()

    override suspend fun executeOnBackground(params: String): Headband? {
        // A null result is passed on unchanged.
        return repository.getHeadband(params)
    }
}
