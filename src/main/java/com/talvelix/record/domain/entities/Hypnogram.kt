/*
 * Holds one record's epochs and totals the time or share spent in the given stages, with each
 * epoch counting EPOCH_TIME_INTERVAL_IN_SEC seconds.
 */
package com.talvelix.record.domain.entities

import java.time.Duration
import java.util.UUID

data class Hypnogram(
    val recordId: UUID,
    val epochs: List<Epoch>,
) {
    fun getDurationOf(vararg sleepStages: SleepStage): Duration {
        return Duration.ofSeconds(
            epochs.count { it.sleepStage in sleepStages } * EPOCH_TIME_INTERVAL_IN_SEC
        )
    }

    /**
     * Returns a fraction from 0 to 1, and an empty epoch list gives NaN.
     */
    fun getPercentageOf(vararg sleepStages: SleepStage): Float {
        return epochs.count { it.sleepStage in sleepStages }.toFloat() / epochs.size
    }
}
