/*
 * Holds a headband UUID and an optional nickname; a missing id defaults to a new random UUID.
 */
package com.talvelix.headband.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class HeadbandResponse (
    @Json(name = "id")
    var id: UUID = UUID.randomUUID(),
    @Json(name = "nickname")
    var nickname: String? = null
)
