/*
 * Declares suspending record operations: observing the record list as a flow, fetching one or all
 * records, adding raw bytes for upload, uploading, and clearing.
 */
package com.talvelix.record.domain.repositories

import com.talvelix.record.domain.entities.Record
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface RecordRepository {
    suspend fun observeRecords(): Flow<List<Record>>

    suspend fun getRecords(forceRefresh: Boolean = false): List<Record>

    suspend fun getRecord(id: UUID): Record

    suspend fun addRecordToUpload(bytes: ByteArray): Record

    suspend fun uploadRecords(): List<UUID>

    suspend fun clear()
}
