/*
 * Turns an ordered list of stage labels into a Hypnogram. Each label becomes an Epoch timed at the
 * start time plus 30 seconds per position, so index 3 from 22:00:00 gives 22:01:30. Its stage
 * comes from a fixed label mapping.
 */
package com.talvelix.record.data.api.responses

import com.talvelix.record.domain.entities.Epoch
import com.talvelix.record.domain.entities.Hypnogram
import com.talvelix.record.domain.entities.SleepStage
import java.time.LocalTime
import java.util.UUID

/**
 * Converts hypnogram strings into actual hypnogram
 */
fun List<String>.toHypnogram(recordId: UUID, startTime: LocalTime): Hypnogram {
    val epochs = this
            .mapIndexed { index, stageString ->
                // Estimate epoch time from start time and order
                val epochTime = startTime.plusSeconds(30 * index.toLong())
                val stage = stageString.toSleepStage()
                Epoch(epochTime, stage)
            }

    return Hypnogram(recordId, epochs)
}

/**
 * Matching is exact and case-sensitive, so "wake" or an unknown label maps to SleepStage.None.
 */
private fun String.toSleepStage() = when (this) {
    "WAKE" -> SleepStage.Wake
    "N1" -> SleepStage.N1
    "N2" -> SleepStage.N2
    "N3" -> SleepStage.N3
    "REM" -> SleepStage.Rem
    "OFFHEAD" -> SleepStage.Off
    else -> SleepStage.None
}
