/*
 * Wi-Fi state from an SSID and a status. Connected needs a configured SSID and an Ok status.
 */
package com.talvelix.bluetooth.headband.domain.entities

data class WifiConfig(val ssid: String, val status: WifiStatus) {
  fun isHotspot(): Boolean = ssid == "TALVELIX-BACK-UP"
  fun isConfigured(): Boolean = ssid.isNotEmpty() && ssid != "None"
  fun isConnected(): Boolean = isConfigured() && status == WifiStatus.Ok
}
