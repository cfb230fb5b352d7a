/*
 * Maps between the stored JSON shape and the domain Dreemer and UserInfo types. Locale becomes a
 * language tag, gender becomes its name string, and both are turned back on reading; null parts
 * stay null in both directions.
 */
@file:JvmName("DreemerJsonKt")

package com.talvelix.dreemer.data.local.json

import com.talvelix.dreemer.domain.entities.Dreemer
import com.talvelix.dreemer.domain.entities.Gender
import com.talvelix.dreemer.domain.entities.UserInfo
import java.util.Locale

fun DreemerJson.toDreemer(): Dreemer =
    Dreemer(
        id = id,
        email = email,
        userInfo = userInfo?.toUserInfo(),
        locale = locale?.let(Locale::forLanguageTag),
    )

fun Dreemer.toDreemerJson(): DreemerJson =
    DreemerJson(
        id = id,
        email = email,
        userInfo = userInfo?.toUserInfoJson(),
        locale = locale?.toLanguageTag(),
    )

/**
 * The gender string must match a Gender name exactly, as toUserInfoJson writes it; any other
 * string fails in valueOf.
 */
fun DreemerJson.UserInfo.toUserInfo(): UserInfo =
    UserInfo(
        firstName = firstName,
        lastName = lastName,
        gender = gender?.let(Gender::valueOf),
        birthday = birthday,
        country = country,
        pictureUrl = pictureUrl,
    )

fun UserInfo.toUserInfoJson(): DreemerJson.UserInfo =
    DreemerJson.UserInfo(
        firstName = firstName,
        lastName = lastName,
        gender = gender?.name,
        birthday = birthday,
        country = country,
        pictureUrl = pictureUrl,
    )
