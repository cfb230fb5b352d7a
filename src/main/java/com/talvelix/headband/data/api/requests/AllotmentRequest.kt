/*
 * Pairs a user UUID and a headband UUID, written to JSON under the keys dreemer and device.
 */
package com.talvelix.headband.data.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AllotmentRequest(
    @Json(name = "dreemer")
    val userId: UUID,
    @Json(name = "device")
    val headbandId: UUID
)
