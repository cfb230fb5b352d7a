/*
 * Contract for handling records: queue record bytes for a headband, upload queued records, clear
 * them, and sync records since a date.
 */
package com.talvelix.reporting.domain.repositories

import com.talvelix.reporting.domain.entities.Record
import java.time.ZonedDateTime
import java.util.UUID

interface RecordRepository {
    suspend fun addRecordToUpload(bytes: ByteArray, headbandId: UUID): Record

    suspend fun uploadRecords(): List<UUID>

    suspend fun clear()

    suspend fun syncRecords(sinceDate: ZonedDateTime)
}
