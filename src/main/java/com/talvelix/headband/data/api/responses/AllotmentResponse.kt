/*
 * Holds an integer id and a headband UUID, read from the JSON keys id and device.
 */
package com.talvelix.headband.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AllotmentResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "device")
    val headbandId: UUID
)
