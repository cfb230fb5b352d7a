/*
 * Holds the password from a server response, which is empty when the JSON omits the key.
 */
package com.talvelix.headband.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerPasswordResponse(
    @Json(name = "password")
    val password: String = ""
)
