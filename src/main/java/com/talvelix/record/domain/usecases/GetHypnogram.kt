/*
 * Use case that forwards a Record to the Koin-injected HypnogramRepository and returns its
 * hypnogram, passing a null result through unchanged.
 */
package com.talvelix.record.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.record.domain.entities.Hypnogram
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.repositories.HypnogramRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetHypnogram : CompletableUseCase<Hypnogram?, Record>(), KoinComponent {
    /**
     * Resolved lazily by Koin, so a missing binding surfaces only when the use case first runs.
     */
    private val repository: HypnogramRepository by inject()
    override suspend fun executeOnBackground(params: Record): Hypnogram? = repository.getHypnogram(params)
}
