/*
 * Parcelable form of ColorRes, with the same two fields written to a Parcel.
 */
package com.talvelix.core.res

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorResParcelable(
    val resId: Int,
    val isThemeColor: Boolean,
) : Parcelable
