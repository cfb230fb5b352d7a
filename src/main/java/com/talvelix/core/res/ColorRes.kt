/*
 * Color reference holding either a plain color resource id or, when isThemeColor is true, a theme
 * attribute id.
 */
package com.talvelix.core.res

data class ColorRes(
    val resId: Int,
    val isThemeColor: Boolean,
) {
    constructor(
        resId: Int,
    ) : this(
        resId = resId,
        isThemeColor = false,
    )
    constructor(
        attrRes: AttrRes,
    ) : this(
        resId = attrRes.resId,
        isThemeColor = true,
    )
}
