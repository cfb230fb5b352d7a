package com.talvelix.core.res

import androidx.annotation.AnyRes

/**
 * Converts a resource id to a [StringRes] instance.
 */
fun @receiver:AnyRes Int.toStringRes() = StringRes(this)

/**
 * Converts a resource id to a [StringRes] instance, with formatting arguments.
 */
fun @receiver:AnyRes Int.toStringRes(vararg args: Any) = StringRes(this, *args)
