/*
 * Holds one Wi-Fi scan result read from the keys "SSID", "security" and "strength", and maps it to
 * WifiScan; wifiSecurityOf throws for security codes outside 0 to 2.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.domain.entities.WifiScan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WifiScanJson(
    @Json(name = "SSID") val ssid: String,
    @Json(name = "security") val security: Int,
    @Json(name = "strength") val strength: Int,
)

fun WifiScanJson.toWifiScan() = WifiScan(
    ssid = ssid,
    security = wifiSecurityOf(security),
    signalStrength = strength
)
