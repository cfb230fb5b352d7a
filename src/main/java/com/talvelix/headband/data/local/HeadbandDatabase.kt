package com.talvelix.headband.data.local

import androidx.room.RoomDatabase
import com.talvelix.headband.data.local.dao.AudioContentDao
import com.talvelix.headband.data.local.dao.HeadbandDao

/**
 * Room supplies the concrete database and the DAO instances behind these accessors.
 */
abstract class HeadbandDatabase : RoomDatabase() {
    abstract fun headbandDao(): HeadbandDao
    abstract fun audioContentDao(): AudioContentDao
}
