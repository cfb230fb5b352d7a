/*
 * Parcelable form of DrawableRes, with the tint nested as a ColorResParcelable.
 */
package com.talvelix.core.res

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawableResParcelable(
    val resId: Int,
    val tintColorRes: ColorResParcelable? = null,
) : Parcelable
