/*
 * Stores records keyed by UUID, lists them, looks them up and prunes them. Deleting a record
 * cascades to its link rows, so a report loses that record but is not deleted itself.
 */
package com.talvelix.reporting.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvelix.reporting.data.local.entities.RecordEntity
import java.time.ZonedDateTime
import java.util.UUID

@Dao
internal interface RecordDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(record: RecordEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(records: List<RecordEntity>)

  /**
   * Sorts ascending by start date and breaks ties by end date.
   */
  @Query("SELECT * FROM records ORDER BY recordStartDate, recordEndDate ASC")
  suspend fun findAll(): List<RecordEntity>

  @Query("SELECT DISTINCT id FROM records")
  suspend fun findAllIds(): List<UUID>

  @Query("SELECT * FROM records WHERE id = :id LIMIT 1")
  suspend fun findOne(id: UUID): RecordEntity?

  @Query("DELETE FROM records")
  suspend fun deleteAll()

  /**
   * The comparison is strict, so a record whose stored end equals the converted date is kept.
   */
  @Query("DELETE FROM records WHERE recordEndDate < :date")
  suspend fun deleteAllBeforeDate(date: ZonedDateTime)

  @Delete
  suspend fun delete(record: RecordEntity)
}
