/*
 * Converts between ColorRes and its Parcelable form, copying both fields unchanged in each
 * direction.
 */
@file:JvmName("ColorResParcelableKt")

package com.talvelix.core.res

fun ColorResParcelable.toColorRes() = ColorRes(resId = resId, isThemeColor = isThemeColor)

fun ColorRes.toParcelable() = ColorResParcelable(resId = resId, isThemeColor = isThemeColor)
