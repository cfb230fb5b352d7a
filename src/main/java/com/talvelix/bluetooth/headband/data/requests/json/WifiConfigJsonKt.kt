@file:JvmName("WifiConfigJsonKt")

package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.domain.entities.WifiConfig

/**
 * Map [WifiConfigJson] to a [WifiConfig]
 *
 * @receiver the [WifiConfigJson] instance
 * @return the [WifiConfig]
 */
fun WifiConfigJson.toWifiConfig() = WifiConfig(ssid = this.ssid, status = wifiStatusOf(status))
