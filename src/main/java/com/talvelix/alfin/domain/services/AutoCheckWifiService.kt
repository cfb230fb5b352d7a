/*
 * Watches pairing, Wi-Fi config and recording status together and, when a paired, idle headband
 * gains a Wi-Fi config after a null one, connects to that config's SSID and logs the attempt to
 * analytics. Collection starts in onStart and runs in the service's coroutine scope.
 */
package com.talvelix.alfin.domain.services

import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.analytics.Event
import com.talvelix.bluetooth.headband.domain.entities.PairingStatus
import com.talvelix.bluetooth.headband.domain.entities.RecordStatus
import com.talvelix.bluetooth.headband.domain.entities.WifiConfig
import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork
import com.talvelix.bluetooth.headband.domain.managers.PairingManager
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.bluetooth.headband.domain.managers.WifiManager
import com.talvelix.core.service.Service
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * We try to reconnect the wifi if
 * Headband in state: Paired
 * And a wifi config shows up where none was known before
 * And no record is going on
 */
class AutoCheckWifiService : Service(), KoinComponent {

    private val analytics: Analytics by inject()

    private val pairingManager: PairingManager by inject()

    private val wifiManager: WifiManager by inject()

    private val recordManager: RecordManager by inject()

    /**
     * Config from the last combined emission; null at start, so a config present on the first
     * emission counts as newly appeared.
     */
    private var previousWifiConfig: WifiConfig? = null

    override fun onStart() {
        super.onStart()
        // combine runs this block whenever any flow emits, but only after all three have emitted
        // once.
        combine(pairingManager.status, wifiManager.wifiConfig, recordManager.status) { pairingStatus, config, recordStatus ->
            val canReconnect = pairingStatus is PairingStatus.Paired && previousWifiConfig == null && config != null && recordStatus == RecordStatus.None

            if (canReconnect) {
                // The !! cannot throw because canReconnect already required a non-null config.
                val network = WifiNetwork(config!!.ssid)
                val reconnectResult = wifiManager.connectToWifi(network)
                val existingWifi = config.isConnected()
                val isHotspot = config.isHotspot()
                val errorCode = reconnectResult.errorOrNull()?.error
                analytics.capture(Event.TryWifi(true, isHotspot, existingWifi, errorCode))
            }
            // Set on every emission, so a config first seen while unpaired or recording blocks
            // reconnects until it becomes null again.
            previousWifiConfig = config
        }.launchIn(coroutineScope)
    }
}
