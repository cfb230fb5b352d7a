package com.talvelix.bluetooth.headband.data.requests.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

/**
 * Model representing a ServerConfig, used for moshi serialization and deserialization.
 */
@JsonClass(generateAdapter = true)
data class ServerConfigJson(
    @Json(name = "user_auth_url") val loginUrl: URL,
    @Json(name = "user_api_url") val apiUrl: URL
)
