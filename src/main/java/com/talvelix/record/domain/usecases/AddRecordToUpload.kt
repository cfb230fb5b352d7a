/*
 * Use case that passes raw record bytes to the injected repository's addRecordToUpload and returns
 * the Record it produces; Koin resolves the repository lazily on first use.
 */
package com.talvelix.record.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.repositories.RecordRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddRecordToUpload : CompletableUseCase<Record, ByteArray>(), KoinComponent {
    private val repository: RecordRepository by inject()

    override suspend fun executeOnBackground(params: ByteArray): Record = repository.addRecordToUpload(params)
}
