/*
 * Typed wrapper for an attribute resource id; ColorRes can turn it into a theme color.
 */
package com.talvelix.core.res

data class AttrRes(
    val resId: Int,
)
