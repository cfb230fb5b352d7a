/*
 * Describes one audio_content row that AudioContentDao reads and writes.
 */
package com.talvelix.headband.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are supplied by the caller, not generated; insert replaces any row sharing an id.
 */
@Entity(tableName = "audio_content")
data class AudioContentEntity (
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val type: Int,
    val name: String,
    val preview: String?,
    val language: String,
    val displayNameFr: String?,
    val displayNameEn: String?,
    val backgroundImg: String?,
)
