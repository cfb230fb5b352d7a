/*
 * Converts DrawableRes to and from its Parcelable form. A present tint goes through the ColorRes
 * converters, and a null tint stays null.
 */
@file:JvmName("DrawableResParcelableKt")

package com.talvelix.core.res

import android.os.Parcelable

fun DrawableResParcelable.toDrawableRes() = DrawableRes(resId = resId, tintColorRes = tintColorRes?.toColorRes())

fun DrawableRes.toParcelable(): Parcelable = DrawableResParcelable(resId = resId, tintColorRes = tintColorRes?.toParcelable())
