/*
 * Maps the wire response onto the domain Dreemer, replacing absent names and country with empty
 * strings and building gender, birthday and locale only from complete values.
 */
@file:JvmName("DreemerResponseKt")

package com.talvelix.dreemer.data.api.responses

import com.talvelix.dreemer.domain.entities.Dreemer
import com.talvelix.dreemer.domain.entities.Gender
import com.talvelix.dreemer.domain.entities.UserInfo
import java.net.URL
import java.time.LocalDate
import java.util.Locale

fun DreemerResponse.toDreemer(pictureUrl: URL? = null): Dreemer = Dreemer(
    id = id,
    email = email,
    userInfo = UserInfo(
      firstName = firstName ?: "",
      lastName = lastName ?: "",
      gender = gender?.toGender(),
      birthday = buildBirthday(day, month, year),
      country = country ?: "",
      pictureUrl = pictureUrl
    ),
    locale = buildLocale(locale, country)
)

/**
 * Codes 0 and 1 map to Male and Female; any other code gives null.
 */
private fun Int.toGender(): Gender? =
    if (this == 0) Gender.Male else if (this == 1) Gender.Female else null

private fun buildBirthday(day: Int?, month: Int?, year: Int?): LocalDate? {
  // All three parts must be present, and LocalDate.of throws DateTimeException for an impossible
  // date such as month 13.
  return if (day != null && month != null && year != null) LocalDate.of(year, month, day) else null
}

private fun buildLocale(language: String?, country: String?): Locale? {
  // The locale field is passed as the language, and if either part is missing no Locale is built.
  return if (language != null && country != null) Locale(language, country) else null
}
