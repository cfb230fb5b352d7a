/*
 * Stores night reports and the link rows that tie them to records. A link needs its report and its
 * record to exist first, because both foreign keys on the link table point at them. The
 * @Transaction reads load each report and its linked records within one transaction.
 */
package com.talvelix.reporting.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talvelix.reporting.data.local.entities.NightReportAndRecordRelation
import com.talvelix.reporting.data.local.entities.NightReportAndRecordRelationEntity
import com.talvelix.reporting.data.local.entities.NightReportEntity
import com.talvelix.reporting.data.local.entities.RecordEntity
import java.time.ZonedDateTime

@Dao
internal interface NightReportDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertRelation(relationEntity: NightReportAndRecordRelationEntity)

  /**
   * REPLACE removes an existing row that has the same id or the same startDate and endDate pair,
   * and the cascade then drops that report's link rows.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(nightReport: NightReportEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(nightReports: List<NightReportEntity>)

  @Transaction
  @Query("SELECT * FROM reports ORDER BY startDate DESC")
  suspend fun findAll(): List<NightReportAndRecordRelation>

  @Transaction
  @Query("SELECT * FROM reports WHERE startDate >= :date ORDER BY startDate DESC")
  suspend fun findAllSinceDate(date: ZonedDateTime): List<NightReportAndRecordRelation>

  @Query("SELECT * FROM reports WHERE startDate = :startDate AND endDate = :endDate")
  suspend fun findOneByDateRange(startDate: ZonedDateTime, endDate: ZonedDateTime): NightReportEntity?

  @Transaction
  @Query("SELECT * FROM reports WHERE id = :id")
  suspend fun findOneById(id: String): NightReportAndRecordRelation?

  @Query("DELETE FROM reports")
  suspend fun deleteAll()

  /**
   * A record with no link row gets NULL for record_id in the LEFT JOIN, so only unlinked records
   * remain.
   */
  @Query(
    "SELECT records.* FROM records " +
        "LEFT JOIN nightReportRecordRelations ON records.id=nightReportRecordRelations.record_id WHERE nightReportRecordRelations.record_id IS NULL"
  )
  suspend fun findAllOrphanRecords(): List<RecordEntity>
}
