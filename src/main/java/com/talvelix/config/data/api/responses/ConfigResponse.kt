/*
 * Moshi model of the remote flags, mapping dotted, hyphenated JSON keys to two required boolean
 * properties.
 */
package com.talvelix.config.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigResponse(
    @Json(name = "night-card.clickable") val nightCardIsClickable: Boolean,
    @Json(name = "night-card.show-raw-upload") val nightCardShowRawUpload: Boolean,
)
