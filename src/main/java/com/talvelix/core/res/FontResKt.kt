/*
 * Wraps a raw Int as a FontRes without checking that it names a font.
 */
@file:JvmName("FontResKt")

package com.talvelix.core.res

fun Int.toFontRes() = FontRes(redId = this)
