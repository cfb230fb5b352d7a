/*
 * Holds one JSON record: its id, an optional download url, a user id, and long start and end;
 * absent ids default to fresh random UUIDs and absent times to 0.
 */
package com.talvelix.reporting.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class RecordResponse(
    @Json(name = "id") val id: UUID = UUID.randomUUID(),
    @Json(name = "url") val downloadUrl: String? = null,
    @Json(name = "user") val userId: UUID = UUID.randomUUID(),
    @Json(name = "start") val start: Long = 0,
    @Json(name = "end") val end: Long = 0
)
