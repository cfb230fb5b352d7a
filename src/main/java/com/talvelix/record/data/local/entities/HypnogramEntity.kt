/*
 * Room row for one hypnogram, with a generated key and a link to its record.
 */
package com.talvelix.record.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalTime
import java.util.UUID

/**
 * sleepStageEntries holds stage names joined by semicolons; startTime is the first epoch's time of
 * day.
 */
@Entity(tableName = "hypnograms")
data class HypnogramEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val recordId: UUID,
    val startTime: LocalTime,
    val sleepStageEntries: String
)
