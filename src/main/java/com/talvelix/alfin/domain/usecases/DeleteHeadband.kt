/*
 * Background use case that takes no input and calls clear on the injected headband repository,
 * returning nothing.
 */
package com.talvelix.alfin.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.headband.domain.repositories.HeadbandRepository
import org.koin.core.component.inject

class DeleteHeadband : CompletableUseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        repository.clear()
    }

    private val repository: HeadbandRepository by inject()
}
