/*
 * Drawable resource id paired with an optional ColorRes tint, which is null by default.
 */
package com.talvelix.core.res

data class DrawableRes(
    val resId: Int,
    val tintColorRes: ColorRes? = null,
)
