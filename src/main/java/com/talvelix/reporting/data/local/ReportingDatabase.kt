/*
 * Declares the Room database for records, night reports, records waiting for upload and the join
 * table that links reports to records, and hands out one DAO per area. The join table has no DAO
 * of its own; its rows are written through NightReportDao.
 */
package com.talvelix.reporting.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.talvelix.reporting.data.local.dao.NightReportDao
import com.talvelix.reporting.data.local.dao.RecordDao
import com.talvelix.reporting.data.local.dao.RecordUploadDao
import com.talvelix.reporting.data.local.entities.NightReportAndRecordRelationEntity
import com.talvelix.reporting.data.local.entities.NightReportEntity
import com.talvelix.reporting.data.local.entities.RecordEntity
import com.talvelix.reporting.data.local.entities.RecordUploadEntity

@Database(
    entities = [RecordEntity::class, NightReportEntity::class, RecordUploadEntity::class, NightReportAndRecordRelationEntity::class],
    version = 4,
    exportSchema = false
)
/**
 * Room uses these converters for column types it cannot store directly, such as ZonedDateTime.
 */
@TypeConverters(ReportingDatabaseTypeConverters::class)
internal abstract class ReportingDatabase : RoomDatabase() {
  abstract fun recordDao(): RecordDao

  abstract fun nightReportDao(): NightReportDao

  abstract fun recordUploadDao(): RecordUploadDao
}
