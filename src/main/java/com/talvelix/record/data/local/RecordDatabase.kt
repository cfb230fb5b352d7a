/*
 * Declares the Room database holding records, queued upload payloads and hypnograms, and hands out
 * one DAO per table; Room generates the concrete subclass at build time.
 */
package com.talvelix.record.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.talvelix.core.room.converters.JavaTimeConverter
import com.talvelix.record.data.local.dao.HypnogramDao
import com.talvelix.record.data.local.dao.RecordDao
import com.talvelix.record.data.local.dao.RecordUploadDao
import com.talvelix.record.data.local.entities.HypnogramEntity
import com.talvelix.record.data.local.entities.RecordEntity
import com.talvelix.record.data.local.entities.RecordUploadEntity

/**
 * Changing any listed entity's columns needs a new version number, and Room then requires a
 * migration or a destructive fallback before the existing database opens.
 */
@Database(entities = [RecordEntity::class, RecordUploadEntity::class, HypnogramEntity::class], version = 1, exportSchema = false)
@TypeConverters(JavaTimeConverter::class)
internal abstract class RecordDatabase : RoomDatabase() {
    abstract fun recordDao(): RecordDao
    abstract fun recordUploadDao(): RecordUploadDao
    abstract fun hypnogramDao(): HypnogramDao
}
