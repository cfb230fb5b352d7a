/*
 * Summarises one recording: its type, record and sleep date ranges with their scores and
 * confidences, sensor flags, movement and stimulation counts, optional mean vitals, and its
 * epochs. As a data class, its equality compares every field, including the epoch list.
 */
package com.talvelix.reporting.domain.entities

import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.ranges.ClosedRange

data class Record(
    val id: UUID,
    val type: RecordType,
    val recordDateRange: ClosedRange<ZonedDateTime>,
    val recordScore: Float,
    val sleepDateRange: ClosedRange<ZonedDateTime>,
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
    val epochs: List<Epoch>
)
