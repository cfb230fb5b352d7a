/*
 * Observable use case that takes no input and builds its flow from the Koin-injected
 * RecordRepository's observeRecords, so each emission is a list of records.
 */
package com.talvelix.record.domain.usecases

import com.talvelix.core.usecase.ObservableUseCase
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.repositories.RecordRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ObserveRecords : ObservableUseCase<List<Record>, Unit>(), KoinComponent {
    private val repository: RecordRepository by inject()

    override suspend fun buildFlow(params: Unit): Flow<List<Record>> = repository.observeRecords()
}
