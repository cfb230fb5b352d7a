/*
 * JSON model for night settings, made of two optional sections that each hold an integer enabled
 * flag, with the annotations fixing the wire names.
 */
package com.talvelix.bluetooth.headband.data.requests.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NightConfigJson(
    @Json(name = "stimulations") val stimulations: Stimulations?,
    @Json(name = "microphone") val microphone: Microphone?,
) {
    @JsonClass(generateAdapter = true)
    data class Stimulations(
        @Json(name = "enabled") val enabled: Int,
    )

    @JsonClass(generateAdapter = true)
    data class Microphone(
        @Json(name = "enabled") val enabled: Int,
    )
}
