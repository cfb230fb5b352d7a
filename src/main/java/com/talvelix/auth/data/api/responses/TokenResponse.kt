/*
 * Token reply model: a missing user_id gets a new random UUID, and a missing token gets an empty
 * string.
 */
package com.talvelix.auth.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "user_id") val userId: UUID = UUID.randomUUID(),
    @Json(name = "token")      val token:  String      = ""
)
