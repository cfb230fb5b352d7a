/*
 * Room access to stored uploads keyed by UUID: insert or overwrite one, list all, fetch or delete
 * one by id, and clear the table.
 */
package com.talvelix.record.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvelix.record.data.local.entities.RecordUploadEntity
import java.util.UUID

@Dao
interface RecordUploadDao {

    /**
     * REPLACE means inserting an id that already exists overwrites its stored bytes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recordUpload: RecordUploadEntity)

    @Query("SELECT * FROM recordUploads")
    suspend fun findAll(): List<RecordUploadEntity>

    @Query("SELECT * FROM recordUploads WHERE id=:id LIMIT 1")
    suspend fun findOne(id: UUID): RecordUploadEntity?

    @Query("DELETE FROM recordUploads WHERE id=:id")
    suspend fun deleteById(id: UUID)

    /**
     * Removes every row at once; deleteById removes only the matching one.
     */
    @Query("DELETE FROM recordUploads")
    suspend fun deleteAll()
}
