/*
 * Builds a flow that follows the repository's headband list and reduces each emitted list to its
 * first headband.
 */
package com.talvelix.alfin.domain.usecases

import com.talvelix.core.usecase.ObservableUseCase
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.repositories.HeadbandRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class ObserveHeadband : ObservableUseCase<Headband?, Unit>() {

    override suspend fun buildFlow(params: Unit): Flow<Headband?> {
        // Each upstream list gives one emission, so an empty list emits null rather than being
        // skipped.
        return repository.observeHeadbands().map { it.firstOrNull() }
    }

    private val repository: HeadbandRepository by inject()
}
