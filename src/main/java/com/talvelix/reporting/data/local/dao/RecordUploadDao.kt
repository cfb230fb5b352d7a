/*
 * Keeps records waiting for upload in records_upload, apart from the records table. insert
 * replaces an entry with a clashing key, findOne and findAll read the queue, and deleteById or
 * deleteAll remove entries.
 */
package com.talvelix.reporting.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvelix.reporting.data.local.entities.RecordUploadEntity
import java.util.UUID

@Dao
internal interface RecordUploadDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(recordToUpload: RecordUploadEntity)

  @Query("SELECT * FROM records_upload WHERE id = :id LIMIT 1")
  suspend fun findOne(id: UUID): RecordUploadEntity?

  @Query("SELECT * FROM records_upload")
  suspend fun findAll(): List<RecordUploadEntity>

  @Query("DELETE FROM records_upload")
  suspend fun deleteAll()

  @Query("DELETE FROM records_upload WHERE id = :id")
  suspend fun deleteById(id: UUID)
}
