/*
 * Data binding adapter that turns a list of epochs into hypnogram segments by merging runs of
 * equal sleep stages. An empty list passes an empty segment list to setSleepPhases.
 */
@file:JvmName("NightInsightFragmentKt")

package com.talvelix.alfin.ui.home.insight

import androidx.databinding.BindingAdapter
import com.talvelix.alfin.ui.home.insight.components.HypnogramView
import com.talvelix.alfin.ui.home.insight.entities.toSleepPhase
import com.talvelix.record.domain.entities.Epoch
import kotlin.math.max

// Groups consecutive epochs with the same sleep stage into segments
@BindingAdapter("values")
fun HypnogramView.setValues(values: List<Epoch>) {
    val sleepPhases = mutableListOf<HypnogramView.Segment>()
    var i = 0
    while (i < values.size) {
        var j = i
        // j scans forward while the stage matches the run start; stages A,A,B give segments 0..1
        // and 2..2.
        while (j < values.size && values[j].sleepStage == values[i].sleepStage) {
            j++
        }
        sleepPhases.add(
            HypnogramView.Segment(
                xRange = i..max(j - 1, 0),
                sleepPhase = values[i].sleepStage.toSleepPhase()
            )
        )
        // The next run starts at the first epoch whose stage differed.
        i = j
    }
    setSleepPhases(sleepPhases)
}
