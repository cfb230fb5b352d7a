/*
 * Room access to stored hypnograms: one call writes a row, the other reads a single row linked to
 * a given record id.
 */
package com.talvelix.record.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvelix.record.data.local.entities.HypnogramEntity
import java.util.UUID

@Dao
interface HypnogramDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(entity: HypnogramEntity)

    /**
     * When several rows share the recordId, LIMIT 1 returns just one of them; when none match, the
     * result is null.
     */
    @Query("SELECT * FROM hypnograms WHERE recordId=:recordId LIMIT 1")
    suspend fun findOneByRecordId(recordId: UUID): HypnogramEntity?

}
