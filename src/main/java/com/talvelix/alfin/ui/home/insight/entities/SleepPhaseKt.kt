/*
 * Converts in both directions between recorded sleep stages and the coarser phases shown in the
 * hypnogram.
 */
package com.talvelix.alfin.ui.home.insight.entities

import com.talvelix.record.domain.entities.SleepStage

fun SleepStage.toSleepPhase(): SleepPhase {
    // Any stage not named below, such as SleepStage.None, falls to None.
    return when (this) {
        SleepStage.Wake -> SleepPhase.Awake
        SleepStage.Rem -> SleepPhase.Rem
        SleepStage.N3 -> SleepPhase.Deep
        SleepStage.N1, SleepStage.N2 -> SleepPhase.Light
        else -> SleepPhase.None
    }
}

/**
 * The round trip widens Light: N1 becomes Light, which maps back to both N1 and N2.
 */
fun SleepPhase.toSleepStages(): Array<SleepStage> {
    return when (this) {
        SleepPhase.Awake -> arrayOf(SleepStage.Wake)
        // Light stands for N1 and N2, as toSleepPhase maps them.
        SleepPhase.Light -> arrayOf(SleepStage.N1, SleepStage.N2)
        SleepPhase.Deep -> arrayOf(SleepStage.N3)
        SleepPhase.Rem -> arrayOf(SleepStage.Rem)
        SleepPhase.None -> arrayOf(SleepStage.None)
    }
}
