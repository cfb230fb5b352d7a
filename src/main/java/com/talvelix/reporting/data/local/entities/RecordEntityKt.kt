/*
 * Maps between the domain Record and the RecordEntity database row, in both directions. Each date
 * range is split into start and endInclusive columns and rebuilt as a closed range on read. The
 * epoch list is flattened into four arrays of equal length, one slot per epoch, and -1 marks an
 * absent value. On read, epochs are rebuilt from the sleep-stage array's length, and each
 * timestamp is recomputed from the record start rather than stored.
 */
@file:JvmName("RecordEntityKt")

package com.talvelix.reporting.data.local.entities

import com.talvelix.reporting.domain.entities.BodyPosition
import com.talvelix.reporting.domain.entities.Epoch
import com.talvelix.reporting.domain.entities.Record
import com.talvelix.reporting.domain.entities.RecordType
import com.talvelix.reporting.domain.entities.SleepStage

fun Record.toRecordEntity(): RecordEntity {
    val id = this.id
    // Read back in toRecord with RecordType.valueOf, which throws unless this string matches a
    // constant name.
    val type = this.type.toString()
    val recordStartDate = this.recordDateRange.start
    val recordEndDate = this.recordDateRange.endInclusive
    val recordGlobalScore = this.recordScore
    val sleepStartDate = this.sleepDateRange.start
    val sleepEndDate = this.sleepDateRange.endInclusive
    val sleepDuration = this.sleepDuration
    val sleepGlobalScore = this.sleepScore
    val sleepScoreConfidence = this.sleepScoreConfidence
    val sleepOnsetDuration = this.sleepOnsetDuration
    val sleepOnsetScore = this.sleepOnsetScore
    val sleepOnsetScoreConfidence = this.sleepOnsetScoreConfidence
    val hasAccelerometer = this.hasAccelerometer
    val hasPulseSensor = this.hasPulseSensor
    val movements = this.movements
    val stimulations = this.stimulations
    val meanHeartRate = this.meanHeartRate
    val meanRespiration = this.meanRespiration
    // Stages are stored by their int value, and SleepStage.valueOf turns them back into stages in
    // toRecord.
    val mappedStages = epochs.map { it.sleepStage.value }.toIntArray()
    // A null reading is stored as -1, and checkNull turns it back into null. Any reading that
    // really equals -1 therefore also reads back as null.
    val mappedHeartRate = epochs.map { it.heartRate ?: -1 }.toIntArray()
    val mappedRespiration = epochs.map { it.respiration ?: -1 }.toIntArray()
    // Positions are stored by enum ordinal, so reordering the BodyPosition constants changes the
    // meaning of rows already saved. A null position becomes -1.
    val mappedPosition = epochs.map { it.position?.ordinal ?: -1 }.toIntArray()

    return RecordEntity(
    id = id,
    type = type,
    recordStartDate = recordStartDate,
    recordEndDate = recordEndDate,
    recordScore = recordGlobalScore,
    sleepStartDate = sleepStartDate,
    sleepEndDate = sleepEndDate,
    sleepDuration = sleepDuration,
    sleepScore = sleepGlobalScore,
    sleepScoreConfidence = sleepScoreConfidence,
    sleepOnsetDuration = sleepOnsetDuration,
    sleepOnsetScore = sleepOnsetScore,
    sleepOnsetScoreConfidence = sleepOnsetScoreConfidence,
    hasAccelerometer = hasAccelerometer,
    hasPulseSensor = hasPulseSensor,
    movements = movements,
    stimulations = stimulations,
    meanHeartRate = meanHeartRate,
    meanRespiration = meanRespiration,
    sleepStageEntries = mappedStages,
    heartRateEntries = mappedHeartRate,
    respirationEntries = mappedRespiration,
    positionEntries = mappedPosition
    )
}

fun RecordEntity.toRecord(): Record {
    val id = this.id
    // Rebuilt as inclusive ranges, which mirrors the start and endInclusive split made in
    // toRecordEntity.
    val type = RecordType.valueOf(this.type)
    val recordDateRange = this.recordStartDate..this.recordEndDate

    val recordScore = this.recordScore
    val sleepDateRange = this.sleepStartDate..this.sleepEndDate
    val sleepDuration = this.sleepDuration
    val sleepScore = this.sleepScore
    val sleepScoreConfidence = this.sleepScoreConfidence
    val sleepOnsetDuration = this.sleepOnsetDuration
    val sleepOnsetScore = this.sleepOnsetScore
    val sleepOnsetScoreConfidence = this.sleepOnsetScoreConfidence
    val hasAccelerometer = this.hasAccelerometer
    val hasPulseSensor = this.hasPulseSensor
    val movements = this.movements
    val stimulations = this.stimulations
    val meanHeartRate = this.meanHeartRate
    val meanRespiration = this.meanRespiration

    // The epoch count comes from sleepStageEntries. The other three arrays are read at the same
    // index, so a shorter one throws ArrayIndexOutOfBoundsException. toRecordEntity fills all four
    // from the same list, which keeps their lengths equal.
    val epochs = (this.sleepStageEntries.indices).map {
        // Epochs are taken as 30 seconds apart from the record start. For example, index 3 gives
        // start plus 90 s. toLocalTime then drops the date and the zone.
        val timestamp = recordStartDate.plusSeconds(it * 30L).toLocalTime()
        val stage = SleepStage.valueOf(this.sleepStageEntries[it])
        val heartRate = heartRateEntries[it].checkNull()
        val respiration = respirationEntries[it].checkNull()
        // getOrNull returns null for the -1 marker and for any ordinal outside the current enum.
        val position = BodyPosition.values().getOrNull(this.positionEntries[it])
        Epoch(
            timestamp,
            stage,
            heartRate,
            respiration,
            position
        )
    }

    return Record(
        id,
        type,
        recordDateRange,
        recordScore,
        sleepDateRange,
        sleepDuration,
        sleepScore,
        sleepScoreConfidence,
        sleepOnsetDuration,
        sleepOnsetScore,
        sleepOnsetScoreConfidence,
        hasAccelerometer,
        hasPulseSensor,
        movements,
        stimulations,
        meanHeartRate,
        meanRespiration,
        epochs
    )
}

// -1 marks a missing value in the stored entry arrays
private fun Int.checkNull() = if (this == -1) {
    // -1 is the marker written for null heart rate and respiration values.
    null
} else {
    this
}
