/*
 * Carries the five string fields of an email-and-password request body, which Moshi serializes to
 * JSON.
 */
package com.talvelix.auth.data.api.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailPasswordRequest(
    val username: String,
    val email: String,
    val password1: String,
    val password2: String,
    val locale: String
)
