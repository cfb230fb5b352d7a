/*
 * Holds a headband MAC address serialized under headband_mac; the field has a default.
 */
package com.talvelix.headband.data.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerPasswordRequest(
  @Json(name = "headband_mac")
  val macAddress: String = ""
)
