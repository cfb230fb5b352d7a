package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork

/**
 * The Booleans become 1 or 0, and security is converted through WifiSecurity.toInt().
 */
fun WifiNetwork.toWifiNetworkJson() = WifiNetworkJson(
    ssid = ssid,
    password = password,
    security = security.toInt(),
    hidden = if(hidden) 1 else 0,
    known = if(known) 1 else 0
)
