/*
 * Pairing with a headband. establishPairing yields a Headband result, status publishes the pairing
 * state as a state flow, and cancelPairing is the companion suspending call.
 */
package com.talvelix.bluetooth.headband.domain.managers

import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.core.Result
import com.talvelix.headband.domain.entities.Headband
import kotlinx.coroutines.flow.StateFlow

interface PairingManager {
    val status: StateFlow<PairingStatus>
    /**
     * By default every Bluetooth value is allowed, and the selector picks the first device in the
     * list it receives. macAddress may be null.
     */
    suspend fun establishPairing(
        macAddress: String?,
        methods: Set<Bluetooth> = Bluetooth.values().toSet(),
        selector: suspend (devices: List<BluetoothDevice>) -> BluetoothDevice = { it.first() }
    ): Result<Headband>

    suspend fun cancelPairing()
}
