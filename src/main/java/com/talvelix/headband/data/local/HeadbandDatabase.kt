/*
 * Declares the Room database that holds the headband and audio content tables at schema version 1,
 * without exporting the schema. Room generates the implementation and both DAO accessors.
 */
package com.talvelix.headband.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talvelix.headband.data.local.dao.AudioContentDao
import com.talvelix.headband.data.local.dao.HeadbandDao
import com.talvelix.headband.data.local.entities.AudioContentEntity
import com.talvelix.headband.data.local.entities.HeadbandEntity

@Database(entities = [HeadbandEntity::class, AudioContentEntity::class], version = 1, exportSchema = false)
abstract class HeadbandDatabase : RoomDatabase() {
    abstract fun headbandDao(): HeadbandDao
    abstract fun audioContentDao(): AudioContentDao
}
