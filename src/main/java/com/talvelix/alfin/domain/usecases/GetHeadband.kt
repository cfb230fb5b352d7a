/*
 * Background use case that loads the stored headbands and returns only the first one, or null when
 * the repository holds none.
 */
package com.talvelix.alfin.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.repositories.HeadbandRepository
import org.koin.core.component.inject

class GetHeadband : CompletableUseCase<Headband?, Unit>() {

    override suspend fun executeOnBackground(params: Unit): Headband? {
        return repository.getHeadbands().firstOrNull()
    }

    /**
     * Koin resolves the repository lazily, on first access.
     */
    private val repository: HeadbandRepository by inject()
}
