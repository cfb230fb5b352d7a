/*
 * Converts between StringRes and its parcelable form, keeping id and arguments.
 */
package com.talvelix.core.res

import android.os.Parcelable

fun StringResParcelable.toStringRes() = StringRes(resId, args)
fun StringRes.toParcelable(): Parcelable = StringResParcelable(resId, args)
