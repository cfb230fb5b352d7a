/*
 * Recording on the headband. Night and EEG recordings each have suspending start and stop calls
 * returning Result. status holds the recording state, and flows stream new record UUID lists, EEG
 * value batches, heart rate and signal quality.
 */
package com.talvelix.bluetooth.headband.domain.managers

import com.talvelix.bluetooth.headband.domain.entities.NightConfig
import com.talvelix.bluetooth.headband.domain.entities.RecordStatus
import com.talvelix.core.Result
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface RecordManager {
    val status : StateFlow<RecordStatus>
    /**
     * Called with no argument, this uses a default-built NightConfig.
     */
    suspend fun startNightRecord(nightConfig: NightConfig = NightConfig()): Result<Unit>

    suspend fun startEegRecord(): Result<Unit>

    suspend fun stopNightRecord(): Result<Unit>

    suspend fun stopEegRecord(): Result<Unit>

    val newRecords : Flow<List<UUID>>

    val eegValues : Flow<List<Float>>

    val heartRate : Flow<Int>

    val signalQuality : Flow<Float>
}
