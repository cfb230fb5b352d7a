/*
 * Keeps records in local storage, syncs them from the API and queues raw report bytes for upload.
 * getRecords serves the stored list unless it is empty or a refresh is forced. addRecordToUpload
 * parses and validates the bytes, rejects an id already queued or stored, then saves both the
 * bytes and the parsed record. uploadRecords later sends the queued bytes.
 */
package com.talvelix.record.data

import com.talvelix.core.GenericError
import com.talvelix.core.error.ErrorException
import com.talvelix.record.data.api.RecordApi
import com.talvelix.record.data.local.RecordLocal
import com.talvelix.record.data.protobuf.ReportPharmaProtobuf
import com.talvelix.record.data.protobuf.isValid
import com.talvelix.record.data.protobuf.toRecord
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.repositories.RecordRepository
import java.util.UUID

@Suppress("UNUSED")
internal class RecordRepositoryImpl(
    private val api: RecordApi,
    private val local: RecordLocal
) : RecordRepository {

    override suspend fun getRecords(forceRefresh: Boolean): List<Record> {
        val localRecords = local.getRecords()
        // An empty local list always goes to the API, even when forceRefresh is false.
        if (localRecords.isNotEmpty() && !forceRefresh) {
            return localRecords
        }

        val remoteRecords = api.getRecords()
        local.saveRecords(remoteRecords, isFullSync = true)
        return remoteRecords
    }

    override suspend fun getRecord(id: UUID): Record {
        // Reads only local storage; an unknown id throws at the !! operator.
        return local.getRecord(id)!!
    }

    override suspend fun observeRecords() = local.observeRecords()

    override suspend fun addRecordToUpload(bytes: ByteArray): Record {
        val report = ReportPharmaProtobuf.report_pharma.parseFrom(bytes)
        if (!report.isValid()) {
            throw ErrorException(GenericError.Unsupported(RuntimeException("Record not valid")))
        }

        val record = report.toRecord()
        if (local.hasRecordToUpload(record.id)) {
            throw RuntimeException("Record already exist")
        }

        val lastRecord = local.getRecord(record.id)
        if (lastRecord != null) {
            throw RuntimeException("Record already exist")
        }

        local.saveRecordToUpload(record.id, bytes)
        // The parsed record is stored right away, so it is listed locally before any upload.
        local.saveRecords(listOf(record))
        return record
    }

    override suspend fun uploadRecords(): List<UUID> {
        val successful = mutableListOf<UUID>()
        local.getAllRecordsToUpload().forEach { pair ->
            val uploaded = api.postRawRecord(pair.second)
            // The queue entry is removed after each post whatever its result; if postRawRecord
            // throws, the loop stops and that entry stays queued.
            local.deleteRecordToUpload(pair.first)
            if (uploaded) {
                successful += pair.first
            }
        }
        return successful
    }

    override suspend fun clear() {
        local.clear()
    }
}
