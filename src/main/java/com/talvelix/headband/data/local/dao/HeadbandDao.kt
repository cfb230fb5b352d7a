package com.talvelix.headband.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvelix.headband.data.local.entities.HeadbandEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object (DAO) for the headbands table in the Room database.
 * This interface provides methods for interacting with the headbands table.
 * It is marked as a @Dao so that Room can automatically generate the necessary code for these methods.
 */
@Dao
interface HeadbandDao {

    // This method returns all headband entities from the database.
    // It is a reactive query, which means it returns a Flow.
    // A Flow is a reactive stream that emits a sequence of values over time.
    // When the headbands table is updated, the Flow will emit a new list of headband entities.
    // This is useful for observing changes to the database and updating the UI accordingly.
    @Query("SELECT * FROM headbands")
    fun findAll(): Flow<List<HeadbandEntity>>

    // This method retrieves a single headband entity from the database based on its MAC address.
    // It uses Room's @Query annotation to define the SQL query to be executed.
    // The query uses a bind parameter (:macAddress) to safely insert the provided macAddress value into the query.
    @Query("SELECT * FROM headbands WHERE macAddress = :macAddress")
    suspend fun findOneByMacAddress(macAddress: String): HeadbandEntity?

    // This method inserts a new headband entity into the database.
    // If a headband with the same primary key already exists, it will be replaced.
    // It is an asynchronous operation and should be called within a coroutine or another suspending function.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(headband: HeadbandEntity)

    /**
     * A MAC address that is not stored removes nothing and raises no error. Collectors of findAll
     * receive the shorter list once a row is removed.
     */
    @Query("DELETE FROM headbands WHERE macAddress = :macAddress")
    suspend fun deleteOneByMacAddress(macAddress: String)

    /**
     * Empties the table in one statement. Open findAll collectors then receive an empty list
     * rather than completing.
     */
    @Query("DELETE FROM headbands")
    suspend fun deleteAll()
}
