package com.talvelix.alfin.ui.home.insight.entities

import com.talvelix.record.domain.entities.SleepStage

/**
 * N1 and N2 both become Light. Every other stage becomes None.
 */
fun SleepStage.toSleepPhase(): SleepPhase {
    return when (this) {
        SleepStage.Wake -> SleepPhase.Awake
        SleepStage.Rem -> SleepPhase.Rem
        SleepStage.N3 -> SleepPhase.Deep
        SleepStage.N1, SleepStage.N2 -> SleepPhase.Light
        else -> SleepPhase.None
    }
}

fun SleepPhase.toSleepStage(): SleepStage {
    return when (this) {
        SleepPhase.Awake -> SleepStage.Wake
        // Light always maps back to N1, so N2 does not round-trip.
        SleepPhase.Light -> SleepStage.N1
        SleepPhase.Deep -> SleepStage.N3
        SleepPhase.Rem -> SleepStage.Rem
        SleepPhase.None -> SleepStage.None
    }
}
