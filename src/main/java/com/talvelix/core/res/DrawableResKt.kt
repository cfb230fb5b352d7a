/*
 * Wraps a raw Int as a DrawableRes with no tint color.
 */
@file:JvmName("DrawableResKt")

package com.talvelix.core.res

fun Int.toDrawableRes() = DrawableRes(resId = this)
