/*
 * Keeps synced records and queued upload payloads through two DAOs, mapping record entities to
 * domain records on the way out. Record reads share the DAO's observed query, and one-shot reads
 * take only its first emission. Upload payloads stay as raw bytes keyed by UUID until deleted by
 * id or by clear.
 */
package com.talvelix.record.data.local

import com.talvelix.record.data.local.dao.RecordDao
import com.talvelix.record.data.local.dao.RecordUploadDao
import com.talvelix.record.data.local.entities.RecordUploadEntity
import com.talvelix.record.data.local.entities.toRecord
import com.talvelix.record.data.local.entities.toRecordEntity
import com.talvelix.record.domain.entities.Record
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class RecordLocal(private val recordDao: RecordDao, private val recordUploadDao: RecordUploadDao) {
    /**
     * Takes the first emission of the observed query, so the answer is a snapshot and does not
     * follow later changes.
     */
    suspend fun hasRecords(): Boolean = recordDao.findAll().first().isNotEmpty()

    suspend fun getRecords(): List<Record> = observeRecords().first()

    suspend fun observeRecords(): Flow<List<Record>> {
        return recordDao.findAll().map { entities -> entities.map { it.toRecord() } }
    }

    suspend fun getRecord(id: UUID): Record? = recordDao.findOneById(id)?.let { it.toRecord() }

    suspend fun saveRecords(records: List<Record>, isFullSync: Boolean = false) {
        val entities = records.map { it.toRecordEntity() }

        if (isFullSync) {
            // Replace entire record list
            recordDao.clearAndInsert(entities)
        } else {
            // Merge with existing list
            recordDao.insertOrUpdate(entities)
        }
    }

    /**
     * Each queued row becomes an (id, bytes) pair; an empty table gives an empty list.
     */
    suspend fun getAllRecordsToUpload(): List<Pair<UUID, ByteArray>> =
        recordUploadDao.findAll().map { it.id to it.bytes }

    suspend fun hasRecordToUpload(id: UUID): Boolean =
        recordUploadDao.findOne(id) != null

    suspend fun saveRecordToUpload(id: UUID, bytes: ByteArray) =
        recordUploadDao.insert(
            RecordUploadEntity(
                id = id,
                bytes = bytes
            )
        )

    suspend fun deleteRecordToUpload(id: UUID) =
        recordUploadDao.deleteById(id)

    /**
     * The two tables are emptied by separate calls, records first and then queued uploads.
     */
    suspend fun clear() {
        recordDao.deleteAll()
        recordUploadDao.deleteAll()
    }
}
