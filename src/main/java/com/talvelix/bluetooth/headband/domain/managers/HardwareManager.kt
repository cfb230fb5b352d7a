/*
 * Exposes headband hardware: a suspending factory reset that reports through a Result, plus
 * battery and memory status as nullable state flows.
 */
package com.talvelix.bluetooth.headband.domain.managers

import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.MemoryStatus
import com.talvelix.core.Result
import kotlinx.coroutines.flow.StateFlow

interface HardwareManager {
    suspend fun launchFactoryReset() : Result<Unit>
    val batteryStatus : StateFlow<BatteryStatus?>
    val memoryStatus : StateFlow<MemoryStatus?>

}
