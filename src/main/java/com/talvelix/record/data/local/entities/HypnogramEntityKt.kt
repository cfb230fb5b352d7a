/*
 * Converts between the domain Hypnogram and its stored row. Stages become a semicolon-joined
 * string, and only the first epoch's time is kept. Reading rebuilds every epoch time from that
 * start at fixed 30-second steps.
 */
@file:JvmName("HypnogramEntityKt")

package com.talvelix.record.data.local.entities

import com.talvelix.record.domain.entities.Epoch
import com.talvelix.record.domain.entities.Hypnogram
import com.talvelix.record.domain.entities.SleepStage
import java.time.LocalTime

/**
 * epochs.first() throws on an empty list. id = 0 lets Room generate the key. Stages Wake then
 * Light are stored as "Wake;Light".
 */
fun Hypnogram.toHypnogramEntity() = HypnogramEntity(
    id = 0,
    recordId = recordId,
    startTime = epochs.first().date,
    sleepStageEntries = epochs.joinToString(separator = ";", transform = { it.sleepStage.name })
)

/**
 * Start 23:00:00 with "Wake;Light;Deep" gives epochs at 23:00:00, 23:00:30 and 23:01:00. An empty
 * string yields no epochs, and an unknown stage name makes valueOf throw.
 */
fun HypnogramEntity.toHypnogram() = Hypnogram(
    recordId = recordId,
    epochs = buildEpochs(startTime, sleepStageEntries)
)

// Each stored stage is one 30-second epoch following the start time.
private fun buildEpochs(startTime: LocalTime, sleepStageEntries: String) = sleepStageEntries
    .split(";")
    .filter(String::isNotEmpty)
    .mapIndexed { i, sleepStageName ->
        Epoch(
            date = startTime.plusSeconds(i * 30L),
            sleepStage = SleepStage.valueOf(sleepStageName)
        )
    }
