/*
 * Room access to the records table, exposing replace-style writes, lookup by id and a live stream
 * of all rows; clearAndInsert combines deleteAll and insertOrUpdate into one transaction.
 */
package com.talvelix.record.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talvelix.record.data.local.entities.RecordEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface RecordDao {

    /**
     * Both steps run in one transaction, so if the insert throws, the delete is rolled back and
     * the old rows stay.
     */
    @Transaction
    suspend fun clearAndInsert(records: List<RecordEntity>) {
        deleteAll()
        insertOrUpdate(records)
    }

    /**
     * Rows whose id already exists are overwritten in full rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(records: List<RecordEntity>)

    @Query("DELETE FROM records")
    suspend fun deleteAll()

    @Query("SELECT * FROM records WHERE id=:id LIMIT 1")
    suspend fun findOneById(id: UUID): RecordEntity?

    @Query("SELECT * FROM records")
    fun findAll(): Flow<List<RecordEntity>>
}
