/*
 * Uploads stored records by calling two injected repositories in turn: the reporting module's
 * repository first, then the record module's.
 */
package com.talvelix.alfin.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.record.domain.repositories.RecordRepository
import org.koin.core.component.inject

class UploadRecords : CompletableUseCase<Unit, Unit>() {

    private val recordRepository: RecordRepository by inject()
    private val legacyRecordRepository: com.talvelix.reporting.domain.repositories.RecordRepository by inject()

    override suspend fun executeOnBackground(params: Unit) {
        // Nothing catches an exception here, so if this call throws, the second upload is skipped.
        legacyRecordRepository.uploadRecords()
        recordRepository.uploadRecords()
    }

}
