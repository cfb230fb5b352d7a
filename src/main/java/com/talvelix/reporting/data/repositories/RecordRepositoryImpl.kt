/*
 * Keeps records in step between a local store and a remote API in both directions. syncRecords
 * first calls deleteAllRecords with the given date, then downloads only those remote records whose
 * ids are not held locally. addRecordToUpload parses raw protobuf bytes into a record, rejects
 * duplicates, then queues the bytes and saves the record locally. uploadRecords later sends every
 * queued item and empties the queue.
 */
package com.talvelix.reporting.data.repositories

import com.talvelix.core.GenericError
import com.talvelix.core.error.ErrorException
import com.talvelix.reporting.data.api.RecordApi
import com.talvelix.reporting.data.local.RecordLocal
import com.talvelix.reporting.data.protobuf.ReportV2Protobuf
import com.talvelix.reporting.data.protobuf.isValid
import com.talvelix.reporting.data.protobuf.toRecord
import com.talvelix.reporting.domain.entities.Record
import com.talvelix.reporting.domain.entities.RecordUpload
import com.talvelix.reporting.domain.repositories.RecordRepository
import java.time.ZonedDateTime
import java.util.UUID

/** The [RecordRepository] implementation */
class RecordRepositoryImpl(
    private val local: RecordLocal,
    private val api: RecordApi,
) : RecordRepository {

    override suspend fun syncRecords(sinceDate: ZonedDateTime) {
        // Ids are read only after this delete, so any remote id whose local copy was removed here
        // counts as missing and is downloaded again.
        this.local.deleteAllRecords(sinceDate)
        val localRecordIds = this.local.getRecordIds()
        val remoteRecordIds = this.api.listAllRecordIds(sinceDate.toEpochSecond())
        // For example, remote [a, b, c] and local [b] give [a, c], in remote order.
        val missingRecordIds = remoteRecordIds.filter { !localRecordIds.contains(it) }
        // Returning here means listRecordUrls is never called with an empty id list.
        if (missingRecordIds.isEmpty()) {
            return
        }
        val urls = this.api.listRecordUrls(missingRecordIds)
        for (url in urls) {
            val record = this.api.downloadRecord(url)
            // A null download is skipped, with no retry during this call.
            if (record != null) {
                this.local.saveRecord(record)
            }
        }
    }

    override suspend fun addRecordToUpload(
        bytes: ByteArray,
        headbandId: UUID
    ): Record {
        // Bytes that cannot be parsed make parseFrom throw before any check below runs.
        val report_v2 = ReportV2Protobuf.report_beta.parseFrom(bytes)
        if (!report_v2.isValid()) {
            throw ErrorException(GenericError.Unsupported(RuntimeException("Record not valid")))
        }
        val record = report_v2.toRecord()

        // Check if record is in local
        if (this.local.hasRecordToUpload(record.id))
            throw RuntimeException("Record already exist")

        // Check if record is in local
        if (this.local.getRecord(record.id) != null) {
            throw RuntimeException("Record already exist")
        }

        val upload = RecordUpload(
            record.id,
            headbandId,
            bytes,
            record.recordDateRange
        )
        this.local.saveRecordToUpload(upload)
        this.local.saveRecord(record)
        return record
    }

    override suspend fun uploadRecords(): List<UUID> {
        val records = this.local.getRecordsToUpload()
        val uploadedIds = mutableListOf<UUID>()
        for (record in records) {
            val uploaded = this.api.uploadRecord(record)
            // The queue entry is removed whatever uploadRecord returned, so the result lists only
            // ids it reported as uploaded.
            this.local.deleteRecordToUpload(record.id)
            if (uploaded) {
                uploadedIds.add(record.id)
            }
        }
        return uploadedIds
    }

    override suspend fun clear() {
        this.local.clear()
    }
}
