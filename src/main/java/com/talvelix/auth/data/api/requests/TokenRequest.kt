/*
 * Holds a required access token and an optional ID token, under snake_case JSON names.
 */
package com.talvelix.auth.data.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRequest(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "id_token") val idToken: String? = null
)
