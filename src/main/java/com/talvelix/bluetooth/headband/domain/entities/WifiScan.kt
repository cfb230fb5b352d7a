/*
 * Holds one scan result: a network's SSID, security type and signal strength.
 */
package com.talvelix.bluetooth.headband.domain.entities

data class WifiScan(
    val ssid: String,
    val security: WifiSecurity,
    val signalStrength: Int
)
