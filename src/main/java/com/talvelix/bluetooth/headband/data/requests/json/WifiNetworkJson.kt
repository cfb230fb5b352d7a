/*
 * Holds a wifi network in JSON shape, with every field defaulting to empty or zero, and converts a
 * WifiNetwork into it.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model representing a wifi network, used for moshi serialization and deserialization.
 */
@JsonClass(generateAdapter = true)
data class WifiNetworkJson(
    @Json(name = "SSID") val ssid: String = "",
    @Json(name = "password") val password: String = "",
    @Json(name = "security") val security: Int = 0,
    @Json(name = "hidden") val hidden: Int = 0,
    @Json(name = "known") val known: Int = 0
)

/**
 * Booleans become 1 or 0, so hidden=true and known=false give "hidden":1 and "known":0. Security
 * is converted with toInt.
 */
fun WifiNetwork.toWifiNetworkJson() = WifiNetworkJson(
    ssid = ssid,
    password = password,
    security = security.toInt(),
    hidden = if(hidden) 1 else 0,
    known = if(known) 1 else 0
)
