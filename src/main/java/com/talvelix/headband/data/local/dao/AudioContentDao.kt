package com.talvelix.headband.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvelix.headband.data.local.entities.AudioContentEntity

/**
 * insert replaces a row that has the same id, while insertAll uses Room's default ABORT strategy.
 */
@Dao
interface AudioContentDao {

    // This method returns all audioContent entities from the database.
    // It is an asynchronous operation and should be called within a coroutine or another suspending function.
    @Query("SELECT * FROM audio_content")
    suspend fun findAll(): List<AudioContentEntity>

    // This method inserts a new audioContent entity into the database.
    // If a audioContent with the same primary key already exists, it will be replaced.
    // It is an asynchronous operation and should be called within a coroutine or another suspending function.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(content: AudioContentEntity)

    /**
     * An id already stored, or repeated within the list, makes this throw, and the whole batch is
     * rolled back.
     */
    @Insert
    suspend fun insertAll(contents: List<AudioContentEntity>)

}
