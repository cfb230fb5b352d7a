/*
 * Describes the JSON body for a dreemer: the "dreemer" key holds the id, and every other field may
 * be absent and then takes the default shown.
 */
package com.talvelix.dreemer.data.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Moshi codegen pairs this class with DreemerResponseJsonAdapter, which applies these defaults
 * through a bit mask.
 */
@JsonClass(generateAdapter = true)
data class DreemerResponse(
  @Json(name = "dreemer") val id: UUID,
  @Json(name = "email") val email: String = "",
  @Json(name = "first_name") val firstName: String? = null,
  @Json(name = "last_name") val lastName: String? = null,
  @Json(name = "gender") val gender: Int? = null,
  @Json(name = "year_of_birth") val year: Int? = null,
  @Json(name = "month_of_birth") val month: Int? = null,
  @Json(name = "day_of_birth") val day: Int? = null,
  @Json(name = "locale") val locale: String? = null,
  @Json(name = "country") val country: String? = null
)
