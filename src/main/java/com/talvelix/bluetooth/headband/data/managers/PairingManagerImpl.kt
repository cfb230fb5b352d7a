/*
 * Pairs the phone with a headband in a fixed sequence. A five-second low-energy scan finds a
 * device, each requested transport is tried in order until one connects, and the connected client
 * is then sent user, time, server and app-version data and queried for hardware details before the
 * headband is saved. Progress is published through the status flow, from Scanning to Pairing for
 * each method to Paired, or back to NotPaired carrying the error. The connected client is shared
 * by the pairing flow, cancellation and a background watcher that resets the status once the link
 * drops.
 */
package com.talvelix.bluetooth.headband.data.managers

import com.talvelix.auth.di.AUTH_SESSION_USER_ID
import com.talvelix.auth.di.getAuthSessionScopeOrNull
import com.talvelix.auth.domain.error.AuthError
import com.talvelix.bluetooth.Bluetooth
import com.talvelix.bluetooth.BluetoothClient
import com.talvelix.bluetooth.BluetoothConnectionStatus
import com.talvelix.bluetooth.BluetoothDevice
import com.talvelix.bluetooth.ScanFilter
import com.talvelix.bluetooth.di.getBluetoothClient
import com.talvelix.bluetooth.di.getBluetoothScanner
import com.talvelix.bluetooth.headband.data.requests.Hardware
import com.talvelix.bluetooth.headband.data.requests.Time
import com.talvelix.bluetooth.headband.data.requests.User
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.entities.ServerConfig
import com.talvelix.bluetooth.headband.domain.error.HeadbandError
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.core.Environment
import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.headband.domain.usecases.FetchServerPassword
import com.talvelix.headband.domain.usecases.SaveHeadband
import java.net.URL
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Use case to pair the phone to a headband.
 *
 * The pairing process consists of finding a device that correspond to the requested macAddress,
 * test if it's reachable and save the headband information.
 */
internal class PairingManagerImpl : PairingManager, SafeBluetoothClient, KoinComponent {

    /**
     * Steps run in this scope's context, and the disconnect watcher is launched here, so the
     * watcher keeps running after establishPairing returns.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Holds a client only after a transport has connected, and is cleared again when pairing
     * fails; cancelPairing disconnects whatever is stored here.
     */
    override var client: BluetoothClient? = null
        private set

    override val status: MutableStateFlow<PairingStatus> =
        MutableStateFlow(PairingStatus.NotPaired(null))

    override suspend fun establishPairing(
        macAddress: String?,
        methods: Set<Bluetooth>,
        selector: suspend (List<BluetoothDevice>) -> BluetoothDevice
    ): Result<Headband> {
        // An ErrorException keeps its own error, while any other exception is wrapped as
        // GenericError.Unknown, so failures reach the caller as a Result.Failure instead of being
        // thrown.
        val result = try {
            Result.Success(
                withContext(coroutineScope.coroutineContext) {
                    updateStatus(PairingStatus.Scanning)
                    val device = scanDevice(macAddress, selector)

                    // Stored before initialize runs, so that if initialization throws, the failure
                    // branch below can still disconnect this client.
                    client = connectDevice(device, methods)
                    val headband = initialize(client!!)

                    val bluetooth = client!!.type
                    updateStatus(PairingStatus.Paired(bluetooth, headband))
                    // Go back to not paired once the device disconnects
                    coroutineScope.launch {
                        // Suspends until the first Disconnected status arrives, for example after
                        // cancelPairing, and then resets the status to NotPaired without an error.
                        client!!.connectionStatus
                            .first { it is BluetoothConnectionStatus.Disconnected }
                        updateStatus(PairingStatus.NotPaired(null))
                    }
                    return@withContext headband
                })
        } catch (e: ErrorException) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ErrorException(GenericError.Unknown(e)))
        }

        // Failures from scanning, connecting or initializing all end here: any stored client is
        // disconnected and cleared, and NotPaired publishes the failure's error.
        if (result.isFailure) {
            // Disconnect in case of error
            client?.disconnect()
            client = null

            updateStatus(PairingStatus.NotPaired(result.errorOrNull()?.error))
        }

        return result
    }

    /**
     * Only disconnects the stored client. After a successful pairing, the watcher then sets
     * NotPaired; before connectDevice returns, client is still null and nothing is disconnected.
     */
    override suspend fun cancelPairing() {
        withContext(Dispatchers.IO) {
            client?.disconnect()
        }
    }

    /**
     * Scan for devices that match the desired macAddress.
     */
    private suspend fun scanDevice(
        macAddress: String?,
        selector: suspend (List<BluetoothDevice>) -> BluetoothDevice
    ): BluetoothDevice {
        val scanner = getBluetoothScanner(bluetooth = Bluetooth.LowEnergy)

        // Without a mac address, two name filters are passed, "TALVELIX-HEAD" and "$"; with an
        // address, only that address is matched.
        val scanFilters = if (macAddress == null) {
            listOf(
                ScanFilter(ScanFilter.Type.Name, "TALVELIX-HEAD"),
                ScanFilter(ScanFilter.Type.Name, "\$")
            )
        } else {
            listOf(ScanFilter(ScanFilter.Type.MacAddress, macAddress))
        }

        scanner.startScan(scanFilters = scanFilters)
        // The scan always runs for the full 5000 ms before results are collected, even if a match
        // appears earlier.
        delay(5000L)

        val devices = scanner.stopScan()
        // The selector is only called with a non-empty list and chooses which scanned device is
        // paired.
        if (devices.isEmpty()) throw ErrorException(HeadbandError.HeadbandNotFound)
        return selector(devices)
    }

    /**
     * Connect to the device with one of the [methods].
     *
     * If several methods are given, it'll try them in the given order, and stop at the first one
     * that works. In case of failure, the exception caught will be thrown.
     */
    private suspend fun connectDevice(
        device: BluetoothDevice,
        methods: Set<Bluetooth>
    ): BluetoothClient {
        var client: BluetoothClient? = null
        var lastException: Exception? = null

        // Attempts follow the set's iteration order. For example, with two methods where the first
        // connect throws, that client is disconnected, the status moves to Pairing for the second
        // method, and the second client is returned if it connects.
        for (method in methods) {
            updateStatus(PairingStatus.Pairing(method))
            val bluetoothClient = getBluetoothClient(method, device)
                .also { client = it }

            try {
                bluetoothClient.connect()
                return bluetoothClient
            } catch (e: Exception) {
                lastException = e
                Log.w(e)
                bluetoothClient.disconnect()
            }
        }

        // When every method fails, the last exception is rethrown. With an empty set no client
        // exists, so checkNotNull throws IllegalStateException, which establishPairing reports as
        // GenericError.Unknown.
        if (lastException != null) throw lastException
        return checkNotNull(client)
    }

    /**
     * Push some information to the peripheral including time, appVersion, userId and serverUrl.
     */
    private suspend fun initialize(client: BluetoothClient): Headband {
        // Every exception in this block, including the AuthError for a missing session user, is
        // rethrown wrapped in HeadbandError.InitializationFailure.
        try {
            // Get current headband environment.
            val environment = get<Environment>()
            // Needs an active auth session scope holding the user id; without one, pairing fails
            // before anything is sent.
            val userId = getAuthSessionScopeOrNull()?.get<UUID>(AUTH_SESSION_USER_ID)
                ?: throw ErrorException(AuthError.InvalidCredential)

            // Register user information
            Log.d("Sending userId $userId...")
            client.send(User.setUserId, userId)

            Log.d("Sending current time...")
            client.send(Time.setTime, ZonedDateTime.now())

            Log.d("Sending server config...")
            // Trailing slashes are dropped before parsing, so a login URL ending in two slashes
            // loses both.
            val serverUrl = environment.loginUrl.toString()
                .dropLastWhile { it == '/' }
                .let(::URL)
            client.send(User.setServerConfig, ServerConfig(serverUrl, environment.apiUrl))

            Log.d("Sending app version...")
            client.send(User.setAppVersion, environment.appBuildCode)

            // Get hardware information
            val hardwareVersion = client.receive(Hardware.getHardwareVersion)
                .also { Log.d("Received hardware version: $it") }

            val headbandMac = client.receive(Hardware.getMacAddress)
                .also { Log.d("Received mac address: $it") }

            val firmwareVersion = client.receive(Hardware.getFirmwareVersion)
                .also { Log.d("Received firmware version: $it") }

            // Save the headband information
            val saveHeadband = get<SaveHeadband>()

            // Combines the mac address reported by the headband with the address and name seen
            // during the scan. The name loses a leading "$", and the last flag is true only for a
            // LowEnergy client.
            val headband = Headband(
                headbandMac,
                client.device.macAddress,
                client.device.name.removePrefix("\$"),
                hardwareVersion,
                firmwareVersion,
                client.type == Bluetooth.LowEnergy
            )

            // Check if server password is required.
            val isServerPasswordRequired = client.receive(User.isServerPasswordRequired)
            // If fetching the password fails, getOrNull yields null, nothing is sent, and pairing
            // still continues to the save step.
            if (isServerPasswordRequired) {
                val fetchServerPassword = get<FetchServerPassword>()
                val serverPassword = fetchServerPassword.execute(
                    FetchServerPassword.Params(headband.macAddress)
                ).getOrNull()

                serverPassword?.run {
                    // We don't display the content of the server password for security reason :)
                    Log.d("Sending server password...")
                    client.send(User.setServerPassword, this)
                }
            }

            // A failed save is thrown and then wrapped by the catch below; on success the saved
            // headband becomes the pairing result.
            return saveHeadband.execute(headband).run {
                errorOrNull()?.run { throw this }
                getOrNull()!!
            }
        } catch (e: Exception) {
            throw ErrorException(HeadbandError.InitializationFailure(e))
        }
    }

    /**
     * Logs each transition and replaces the flow value, so collectors see only the latest status.
     */
    private fun updateStatus(newStatus: PairingStatus) {
        Log.i("Pairing status: $newStatus")
        this.status.value = newStatus
    }
}
