/*
 * Gives local storage access to records and to the queue of records awaiting upload, each kept by
 * its own DAO. Every method converts between stored entities and domain types, and clear empties
 * both stores.
 */
package com.talvelix.reporting.data.local

import com.talvelix.reporting.data.local.dao.RecordDao
import com.talvelix.reporting.data.local.dao.RecordUploadDao
import com.talvelix.reporting.data.local.entities.toRecord
import com.talvelix.reporting.data.local.entities.toRecordEntity
import com.talvelix.reporting.data.local.entities.toRecordUpload
import com.talvelix.reporting.data.local.entities.toRecordUploadEntity
import com.talvelix.reporting.domain.entities.Record
import com.talvelix.reporting.domain.entities.RecordUpload
import java.time.ZonedDateTime
import java.util.UUID

class RecordLocal internal constructor(
    private val recordDao: RecordDao,
    private val recordUploadDao: RecordUploadDao
) {

    suspend fun getRecordIds() = recordDao.findAllIds()

    suspend fun getRecords() = recordDao.findAll().map { it.toRecord() }

    suspend fun getRecord(id: UUID) = recordDao.findOne(id)?.toRecord()

    suspend fun saveRecord(record: Record) {
        recordDao.insert(record.toRecordEntity())
    }

    /**
     * The default is taken when the call runs, so leaving out the date passes the current moment
     * to the DAO.
     */
    suspend fun deleteAllRecords(beforeDate: ZonedDateTime = ZonedDateTime.now()) {
        recordDao.deleteAllBeforeDate(beforeDate)
    }

    suspend fun getRecordsToUpload() = recordUploadDao.findAll().map { it.toRecordUpload() }

    suspend fun hasRecordToUpload(id: UUID) = recordUploadDao.findOne(id) != null

    suspend fun saveRecordToUpload(record: RecordUpload) {
        recordUploadDao.insert(record.toRecordUploadEntity())
    }

    suspend fun deleteRecordToUpload(id: UUID) {
        recordUploadDao.deleteById(id)
    }

    suspend fun clear() {
        recordDao.deleteAll()
        recordUploadDao.deleteAll()
    }

}
