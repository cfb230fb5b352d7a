/*
 * Room row for one record. Its summary columns are nullable because they are filled only when the
 * record carries info.
 */
package com.talvelix.record.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID

/**
 * The id is the primary key, so inserts with REPLACE overwrite by id. status holds an enum name.
 */
@Entity(tableName = "records")
data class RecordEntity(
    @PrimaryKey
    val id: UUID,
    val status: String,
    val startDate: ZonedDateTime,
    val stopDate: ZonedDateTime,
    val sleepDuration: Duration?,
    val respiratoryRateInBpm: Float?,
    val numberOfShifts: Int?,
    val hasBadSignal: Boolean?
)
