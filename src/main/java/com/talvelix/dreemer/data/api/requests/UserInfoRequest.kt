/*
 * API request body holding a user's profile, serialized to JSON under snake_case keys; only locale
 * and contact language are non-null.
 */
package com.talvelix.dreemer.data.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi looks up the class named UserInfoRequestJsonAdapter instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class UserInfoRequest(
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "gender") val gender: Int?,
    @Json(name = "year_of_birth") val year: Int?,
    @Json(name = "month_of_birth") val month: Int?,
    @Json(name = "day_of_birth") val day: Int?,
    @Json(name = "locale") val locale: String,
    @Json(name = "contact_language") val contactLanguage: String,
    @Json(name = "country") val country: String?
)
