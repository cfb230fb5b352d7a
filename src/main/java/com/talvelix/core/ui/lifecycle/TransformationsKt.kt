/*
 * Extension form of Transformations.map, so callers can write source.map { ... } on any LiveData.
 */
@file:JvmName("TransformationsKt")

package com.talvelix.core.ui.lifecycle

import androidx.lifecycle.LiveData

fun <X, R> LiveData<X>.map(mapFunction: (X) -> R) = Transformations.map(this, mapFunction)
