package com.talvelix.bluetooth.headband.data.managers

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.talvelix.bluetooth.BluetoothClient
import com.talvelix.bluetooth.BluetoothError
import com.talvelix.bluetooth.headband.data.requests.Wifi
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.entities.WifiConfig
import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork
import com.talvelix.bluetooth.headband.domain.entities.WifiScan
import com.talvelix.bluetooth.headband.domain.entities.WifiStatus
import com.talvelix.bluetooth.headband.domain.error.HeadbandError
import com.talvelix.bluetooth.headband.domain.managers.WifiManager
import com.talvelix.core.GenericError
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.ext.contains
import com.talvelix.core.ext.get
import com.talvelix.core.log.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private val LAST_WIFI_SSID = stringPreferencesKey("last_wifi_ssid")

/**
 * Implementation of [WifiManager] handling Wifi configuration logic.
 * Eg. get Wifi configuration status, scan, and connection
 */
internal class WifiManagerImpl(
    pairingStatus: StateFlow<PairingStatus>,
    safeBluetoothClient: SafeBluetoothClient,
    private val dataStore: DataStore<Preferences>
) : WifiManager, SafeBluetoothClient by safeBluetoothClient {

    /**
     * [CoroutineScope] for background jobs
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    // Null while not paired or before the first successful fetch.
    override val wifiConfig: MutableStateFlow<WifiConfig?> = MutableStateFlow(null)

    /**
     * Listen on pairing status to fetch device configuration when paired, clearing it otherwise
     */
    init {
        pairingStatus
            .onEach { status ->
                if (status !is PairingStatus.Paired) {
                    // Any state other than Paired clears the config, so stale values never outlive
                    // a pairing.
                    updateWifiConfig(null)
                    return@onEach
                }

                // While paired but without a client, the current config is left as it is.
                val client = client ?: return@onEach

                try {
                    updateWifiConfig(client.getConfig())
                } catch (e: Exception) {
                    // Failures while fetching the configuration are ignored
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Scan near available Wifi networks
     */
    override suspend fun scan(): Result<List<WifiScan>> {
        // Without a client this fails at once and makes no Bluetooth call.
        val client = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))

        return try {
            Result.Success(
                client
                    .receive(Wifi.scan)
            )
        } catch (e: ErrorException) {
            // Domain errors pass through unchanged. Any other exception is wrapped as Unknown.
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ErrorException(GenericError.Unknown(e)))
        }
    }

    /**
     * Try to connect to a Wifi network and update related [wifiConfig] to leave
     * [WifiStatus.Connecting] state when connection succeeds or fails
     *
     * @param network: The Wifi network to connect to
     */
    override suspend fun connectToWifi(network: WifiNetwork): Result<Unit> {
        val client = client ?: return Result.Failure(ErrorException(BluetoothError.DeviceNotConnected))

        return try {
            // Connecting is published before the send so observers see progress while the device
            // tries the network.
            updateWifiConfig(
                WifiConfig(
                    ssid = network.ssid,
                    status = WifiStatus.Connecting
                )
            )

            // A failed configure write is reported after the device's current config is read back
            // and published, so observers leave Connecting
            try {
                client.send(Wifi.configure, network)
            } catch (e: Exception) {
                runCatching { updateWifiConfig(client.getConfig()) }
                throw e
            }

            client.getConfig()
                .let { wifiConfig ->
                    updateWifiConfig(wifiConfig)

                    // The config is published before this check, so observers see the failing
                    // status even though the call returns a Failure. The thrown errors are caught
                    // below and wrapped in Result.Failure.
                    when (val wifiStatus = wifiConfig.status) {
                        WifiStatus.Ok -> {}
                        WifiStatus.ConnectionFailure -> throw ErrorException(HeadbandError.WifiConnectionFailure)
                        // DNS and ICMP failures both mean a joined network without internet, so
                        // they share one error.
                        WifiStatus.DnsFailure,
                        WifiStatus.IcmpFailure -> throw ErrorException(HeadbandError.WifiNoInternet)
                        WifiStatus.CaptivePortal -> throw ErrorException(HeadbandError.WifiBehindPortal)
                        WifiStatus.SigningUsernameFailure,
                        WifiStatus.LoginFailure -> throw ErrorException(HeadbandError.WifiServerNotReachable)
                        else -> throw ErrorException(HeadbandError.WifiFailure(wifiStatus))
                    }
                }

            Result.Success(Unit)
        } catch (e: ErrorException) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ErrorException(GenericError.Unknown(e)))
        }
    }

    /**
     * Try to get current network configuration or just take ssid from local store if none,
     * saving config ssid to local store when status is Ok.
     */
    private suspend fun BluetoothClient.getConfig(): WifiConfig =
        receive(Wifi.getConfig)
            .let { wifiConfig: WifiConfig ->
                when {
                    wifiConfig.status == WifiStatus.Ok -> {
                        // Only an Ok status persists the ssid, so the stored value is always the
                        // last network the device reported as connected.
                        dataStore.edit { store -> store[LAST_WIFI_SSID] = wifiConfig.ssid }
                        wifiConfig
                    }
                    // A literal "None" ssid with a stored ssid present is swapped for the last
                    // ssid saved on an Ok status. The status is kept, so callers still see the
                    // device's own state.
                    wifiConfig.ssid == "None" &&
                            dataStore.contains(LAST_WIFI_SSID) ->
                        wifiConfig.copy(ssid = dataStore.get(LAST_WIFI_SSID)!!)
                    else -> wifiConfig
                }
            }

    private fun updateWifiConfig(config: WifiConfig?) {
        // Logs only on change. StateFlow already ignores assigning an equal value.
        if (wifiConfig.value != config) {
            Log.d("Wifi config: $config")
        }

        wifiConfig.value = config
    }
}
