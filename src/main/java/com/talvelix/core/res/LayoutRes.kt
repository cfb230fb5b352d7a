/*
 * Typed wrapper around a layout resource id.
 */
package com.talvelix.core.res

data class LayoutRes(
    val resId: Int,
)
