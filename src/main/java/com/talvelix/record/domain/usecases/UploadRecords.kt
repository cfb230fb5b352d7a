/*
 * Use case that starts the repository's record upload with no input.
 */
package com.talvelix.record.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.record.domain.repositories.RecordRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadRecords : CompletableUseCase<Unit, Unit>(), KoinComponent {
    private val repository: RecordRepository by inject()
    override suspend fun executeOnBackground(params: Unit) {
        // The List<UUID> returned by uploadRecords is dropped, so callers receive only Unit.
        repository.uploadRecords()
    }
}
