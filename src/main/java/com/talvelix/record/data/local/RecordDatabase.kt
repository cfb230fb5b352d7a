package com.talvelix.record.data.local

import androidx.room.RoomDatabase
import com.talvelix.record.data.local.dao.HypnogramDao
import com.talvelix.record.data.local.dao.RecordDao
import com.talvelix.record.data.local.dao.RecordUploadDao

/**
 * Abstract so Room can generate the subclass that implements each DAO getter.
 */
internal abstract class RecordDatabase : RoomDatabase() {
    abstract fun recordDao(): RecordDao
    abstract fun recordUploadDao(): RecordUploadDao
    abstract fun hypnogramDao(): HypnogramDao
}
