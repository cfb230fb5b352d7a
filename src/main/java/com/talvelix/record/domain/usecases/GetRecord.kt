/*
 * Use case that fetches one Record by UUID from the Koin-injected RecordRepository; nothing here
 * catches an error the repository raises for that id.
 */
package com.talvelix.record.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.repositories.RecordRepository
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetRecord : CompletableUseCase<Record, UUID>(), KoinComponent {
    private val repository: RecordRepository by inject()
    override suspend fun executeOnBackground(params: UUID): Record = repository.getRecord(params)
}
