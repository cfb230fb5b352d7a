/*
 * Maps a domain UserInfo to the API request, filling both language fields from the default Locale
 * at call time.
 */
@file:JvmName("UserInfoRequestKt")

package com.talvelix.dreemer.data.api.requests

import com.talvelix.dreemer.domain.entities.Gender
import com.talvelix.dreemer.domain.entities.UserInfo
import java.util.Locale

fun UserInfo.toUserInfoRequest(): UserInfoRequest = UserInfoRequest(
    firstName = firstName,
    lastName = lastName,
    gender = gender?.let { it.toInt() },
    year = birthday?.year,
    month = birthday?.monthValue,
    day = birthday?.dayOfMonth,
    locale = Locale.getDefault().toLanguageTag(),
    contactLanguage = Locale.getDefault().displayLanguage,
    country = country
)

/**
 * Male becomes 0 and Female 1; since the when has no else, adding a Gender value requires a new
 * branch here.
 */
fun Gender.toInt() = when (this) {
    Gender.Male -> 0
    Gender.Female -> 1
}
