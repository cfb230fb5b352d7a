/*
 * Use case that hands raw record bytes and a headband id to the Koin-injected RecordRepository,
 * returning no result of its own.
 */
package com.talvelix.reporting.domain.usecases

import com.talvelix.core.usecase.CompletableUseCase
import com.talvelix.reporting.domain.repositories.RecordRepository
import java.util.UUID
import org.koin.core.component.inject

class AddRecordToUpload: CompletableUseCase<Unit, AddRecordToUpload.Params>() {

    data class Params(
        val bytes: ByteArray,
        val headbandId: UUID
    )

    private val repository: RecordRepository by inject()

    override suspend fun executeOnBackground(params: Params) {
        /**
         * The Record returned by the repository is dropped, so callers only learn whether the call
         * completed.
         */
        repository.addRecordToUpload(params.bytes, params.headbandId)
    }

}
