/*
 * Wraps a raw Int as an AttrRes without validating it.
 */
@file:JvmName("AttrResKt")

package com.talvelix.core.res

fun Int.toAttrRes() = AttrRes(resId = this)
