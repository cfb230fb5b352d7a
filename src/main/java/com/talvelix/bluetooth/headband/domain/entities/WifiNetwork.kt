/*
 * Holds a Wi-Fi network's SSID, password, security type, hidden flag and known flag.
 */
package com.talvelix.bluetooth.headband.domain.entities

data class WifiNetwork(
    val ssid: String,
    val password: String,
    val security: WifiSecurity,
    val hidden: Boolean,
    val known: Boolean
) {
    /**
     * Leaving out known sets it to false.
     */
    constructor(
        ssid: String,
        password: String,
        security: WifiSecurity,
        hidden: Boolean
    ) : this(ssid, password, security, hidden, false)

    /**
     * With only an SSID, the network is open and not hidden, has no password, and is marked known.
     */
    constructor(
        ssid: String,
    ) : this(ssid, "", WifiSecurity.None, false, true)
}
