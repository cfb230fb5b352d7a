/*
 * Holds one timed sample: sleep stage plus optional heart rate, respiration and position.
 */
package com.talvelix.reporting.domain.entities

import java.time.LocalTime

data class Epoch(
    val date: LocalTime,
    val sleepStage: SleepStage,
    val heartRate: Int?,
    val respiration: Int?,
    val position: BodyPosition?
)
