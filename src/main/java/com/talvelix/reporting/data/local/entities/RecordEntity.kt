/*
 * Room row for one sleep record in the "records" table. Scalar results sit in their own columns,
 * while per-epoch values are kept as four parallel IntArrays that share one index.
 */
package com.talvelix.reporting.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID

@Entity(tableName = "records")
data class RecordEntity(
    @PrimaryKey val id: UUID,
    val type: String,
    val recordStartDate: ZonedDateTime,
    val recordEndDate: ZonedDateTime,
    val recordScore: Float,
    val sleepStartDate: ZonedDateTime,
    val sleepEndDate: ZonedDateTime,
    val sleepDuration: Duration,
    val sleepScore: Float,
    val sleepScoreConfidence: Float,
    val sleepOnsetDuration: Duration,
    val sleepOnsetScore: Float,
    val sleepOnsetScoreConfidence: Float,
    val hasAccelerometer: Boolean,
    val hasPulseSensor: Boolean,
    val movements: Int,
    val stimulations: Int,
    val meanHeartRate: Int?,
    val meanRespiration: Int?,
    val sleepStageEntries: IntArray,
    val heartRateEntries: IntArray,
    val respirationEntries: IntArray,
    val positionEntries: IntArray
) {
    // Identity is defined by the record id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes also returns false for null, because other?.javaClass is then
        // null.
        if (javaClass != other?.javaClass) return false

        other as RecordEntity

        // Only the id is compared, so two rows with the same id but different scores or arrays are
        // equal. A data class's generated equals would compare the IntArray fields by reference
        // instead.
        if (id != other.id) return false

        return true
    }

    /**
     * Uses the id alone so that it agrees with equals when entities are kept in sets or used as
     * map keys.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
