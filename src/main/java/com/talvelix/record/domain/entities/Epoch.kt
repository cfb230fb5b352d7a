/*
 * One 30-second scored slot, holding its time of day and its sleep stage.
 */
package com.talvelix.record.domain.entities

import java.time.LocalTime

const val EPOCH_TIME_INTERVAL_IN_SEC = 30L

data class Epoch(
    val date: LocalTime,
    val sleepStage: SleepStage,
)
