/*
 * Typed wrapper for a font resource id, stored in the redId field.
 */
package com.talvelix.core.res

data class FontRes(
    val redId: Int,
)
