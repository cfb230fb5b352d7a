/*
 * Use case with no input that triggers the repository's record upload and returns the list of
 * UUIDs it yields.
 */
package com.talvelix.reporting.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.reporting.domain.repositories.RecordRepository
import java.util.UUID
import org.koin.core.component.inject

class UploadRecords: CompletableUseCase<List<UUID>, Unit>() {

    private val repository: RecordRepository by inject()

    /**
     * Params is Unit, so callers pass Unit when running this use case.
     */
    override suspend fun executeOnBackground(params: Unit): List<UUID> {
        return repository.uploadRecords()
    }
}
