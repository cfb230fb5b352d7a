/*
 * Converts between dp, sp and pixels for Int and Float using the system display metrics. It also
 * reads a dimension attribute, such as the toolbar height, from a theme.
 */
package com.talvelix.core.ui.ext

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Contains function to provide extension functions as properties.
 */

@Suppress("nothing_to_inline")
private inline fun getDisplayMetrics(): DisplayMetrics {
    return Resources.getSystem().displayMetrics
}

val Int.dpToPx: Int
    get() = (this * getDisplayMetrics().density).toInt()

val Int.pxToDp: Int
    get() = (this / getDisplayMetrics().density).toInt()

val Int.spToPx: Int
    get() = (this * getDisplayMetrics().scaledDensity).toInt()

val Float.dpToPx: Float
    get() = this * getDisplayMetrics().density

val Float.pxToDp: Float
    get() = this / getDisplayMetrics().density

val Float.spToPx: Float
    get() = this * getDisplayMetrics().scaledDensity

fun Resources.Theme.toolbarHeight(actionBarSize: Int): Int {
    val styledAttributes = this.obtainStyledAttributes(intArrayOf(actionBarSize))
    // Index 0 is the single requested attribute. The value is 0 when the theme lacks it.
    val toolbarHeight = styledAttributes.getDimension(0, 0F).toInt()
    styledAttributes.recycle()
    return toolbarHeight
}
