/*
 * The headband's Wi-Fi. scan returns WifiScan entries, connectToWifi takes a WifiNetwork and
 * returns a Result, and wifiConfig holds the current configuration or null.
 */
package com.talvelix.bluetooth.headband.domain.managers

import com.talvelix.bluetooth.headband.domain.entities.WifiConfig
import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork
import com.talvelix.bluetooth.headband.domain.entities.WifiScan
import com.talvelix.core.Result
import kotlinx.coroutines.flow.StateFlow

interface WifiManager {
    val wifiConfig : StateFlow<WifiConfig?>
    suspend fun scan(): Result<List<WifiScan>>
    suspend fun connectToWifi(network: WifiNetwork): Result<Unit>
}
