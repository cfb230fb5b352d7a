/*
 * Removes a stored headband through the repository, keyed only by its MAC address.
 */
package com.talvelix.headband.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.repositories.HeadbandRepository
import org.koin.core.component.inject

/**
 * This [UseCase] deletes a [Headband].
 */
class DeleteHeadband : CompletableUseCase<Unit, Headband>() {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val repository: HeadbandRepository by inject()

    override suspend fun executeOnBackground(params: Headband) {
        // Other headband fields are ignored.
        repository.deleteHeadband(params.macAddress)
    }
}
