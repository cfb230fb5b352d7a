/*
 * Returns the current list of headbands once; unlike the repository's observeHeadbands, it emits
 * nothing later.
 */
package com.talvelix.headband.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.repositories.HeadbandRepository
import org.koin.core.component.inject

/**
 * This [UseCase] gets the list of existing Headbands.
 */
class GetHeadbands : CompletableUseCase<List<Headband>, Unit>() {

    /**
     * Lazily resolved from Koin on first call.
     */
    private val repository: HeadbandRepository by inject()

    override suspend fun executeOnBackground(params: Unit): List<Headband> {
        return repository.getHeadbands()
    }
}
