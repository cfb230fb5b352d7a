package com.talvelix.bluetooth.headband.data.requests.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model representing a WifiConfig, used for moshi serialization and deserialization.
 */
@JsonClass(generateAdapter = true)
data class WifiConfigJson(
    @Json(name = "last_ssid") val ssid: String,
    @Json(name = "last_status") val status: Int
)
