/*
 * Builds a ColorRes from a raw id, either as a plain color or as a theme attribute.
 */
@file:JvmName("ColorResKt")

package com.talvelix.core.res

fun Int.toColorRes() = ColorRes(resId = this)

fun Int.toColorResAttr() = ColorRes(resId = this, isThemeColor = true)
