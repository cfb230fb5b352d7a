/*
 * Use case that loads all records from the Koin-injected RecordRepository, passing on the caller's
 * forceRefresh flag from Params.
 */
package com.talvelix.record.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.repositories.RecordRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetRecords : CompletableUseCase<List<Record>, GetRecords.Params>(), KoinComponent {
    private val repository: RecordRepository by inject()
    override suspend fun executeOnBackground(params: Params) = repository.getRecords(params.forceRefresh)

    /**
     * Holds only the forceRefresh flag; unlike the repository's default of false, callers must
     * always state it.
     */
    data class Params(val forceRefresh: Boolean)
}
