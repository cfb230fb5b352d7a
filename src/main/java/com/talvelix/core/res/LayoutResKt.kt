/*
 * Wraps a raw Int as a LayoutRes without checking that it names a layout.
 */
@file:JvmName("LayoutResKt")

package com.talvelix.core.res

fun Int.toLayoutRes() = LayoutRes(resId = this)
