/*
 * Keeps a headband's battery and storage readings published as state flows that follow the pairing
 * status, and sends a factory-reset command on request. Pairing emissions are collected on an
 * IO-dispatched scope: a Paired state starts a battery polling coroutine and then reads storage
 * once, and a NotPaired state clears both values. Bluetooth access goes through the nullable
 * client of the delegated SafeBluetoothClient, and each operation reports its outcome as a Result.
 */
package com.talvelix.bluetooth.headband.data.managers

import com.talvelix.bluetooth.BluetoothConnectionStatus
import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.Priority
import com.talvelix.bluetooth.headband.data.requests.Hardware
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.MemoryStatus
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.managers.HardwareManager
import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class HardwareManagerImpl(
    pairingStatus: StateFlow<PairingStatus>,
    safeBluetoothClient: SafeBluetoothClient
) : HardwareManager,
    SafeBluetoothClient by safeBluetoothClient {

    /**
     * Nothing in this class cancels this scope, so the pairing collector and any polling loops it
     * starts keep running on IO threads.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Null means no reading is available, either before the first read or after pairing or the
     * connection is lost.
     */
    override val batteryStatus = MutableStateFlow<BatteryStatus?>(null)
    override val memoryStatus = MutableStateFlow<MemoryStatus?>(null)

    init {
        pairingStatus.onEach { status ->
            when (status) {
                is PairingStatus.Paired -> {
                    // Launched separately because the polling loop returns only once the
                    // connection drops; awaiting it inline would keep the collector from reading
                    // memory and from handling later pairing changes.
                    coroutineScope.launch {
                        val batteryResult = updateBatteryStatus(status.headband.modelVersion)
                        if (batteryResult is Result.Failure) Log.d("Battery status update failed: $batteryResult")
                    }
                    // Runs inside the collector itself, so the next pairing status is handled only
                    // after this one-off storage read finishes.
                    val memoryResult = updateMemoryStatus()
                    if (memoryResult is Result.Failure) Log.d("Memory status update failed: $memoryResult")
                }
                is PairingStatus.NotPaired -> {
                    // Memory and battery status are both cleared here; the polling loop also clears
                    // battery status once the connection drops.
                    memoryStatus.value = null
                    batteryStatus.value = null
                }
                else -> {}
            }
        }.launchIn(coroutineScope)
    }

    override suspend fun launchFactoryReset(): Result<Unit> {
        // Read once into a local, so a null client fails fast with DeviceNotConnected and the same
        // instance is used for the send.
        val bluetoothClient = client
            ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
        return try {
            bluetoothClient.send(Hardware.factoryReset)
            Result.Success(Unit)
        } catch (e: ErrorException) {
            Result.Failure(e)
        } catch (e: Exception) {
            // ErrorException failures pass through unchanged; any other exception is wrapped as
            // GenericError.Unknown, so every failure carries an ErrorException.
            Result.Failure(ErrorException(GenericError.Unknown(e)))
        }
    }

    private suspend fun updateBatteryStatus(modelVersion: String): Result<Unit> {
        val bluetoothClient = client
            ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
        return try {
            var priority = Priority.Medium
            // Polls the battery every 5 seconds for as long as the headband stays connected
            do {
                val previousBatteryStatus = batteryStatus.value
                val batteryLevel: Int = bluetoothClient.receive(Hardware.getBatteryLevel, priority)
                val plugStatus: Boolean = bluetoothClient.receive(Hardware.getPlugStatus, priority)
                batteryStatus.value = BatteryStatus(batteryLevel, plugStatus, modelVersion)
                // The first round asks at Medium priority and every later round at Low, for
                // example round 1 at Medium and rounds 2, 3 and on at Low.
                priority = if (priority != Priority.Low) Priority.Low else priority
                // Compared with the value from before this round, so an unchanged reading is not
                // logged again every 5 seconds.
                if (previousBatteryStatus != batteryStatus.value) {
                    Log.d("Battery status: ${batteryStatus.value!!}")
                }
                // The connection is checked only after this wait, so at least one reading is
                // always taken and a disconnect is noticed up to 5 seconds late.
                delay(5000L)
            } while (bluetoothClient.connectionStatus.value == BluetoothConnectionStatus.Connected)
            // Reached only on a normal loop exit; after a failed read the last value stays
            // published until pairing is lost.
            batteryStatus.value = null
            Result.Success(Unit)
        } catch (e: ErrorException) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ErrorException(GenericError.Unknown(e)))
        }
    }

    private suspend fun updateMemoryStatus(): Result<Unit> {
        val bluetoothClient = client
            ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))
        return try {
            // Storage is read once per Paired emission and never polled, so this value changes
            // only when pairing is reported again.
            val available: Int = bluetoothClient.receive(Hardware.getAvailableStorage)
            memoryStatus.value = MemoryStatus(available)
            Log.d("Memory status: ${memoryStatus.value!!}")
            Result.Success(Unit)
        } catch (e: ErrorException) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ErrorException(GenericError.Unknown(e)))
        }
    }
}
