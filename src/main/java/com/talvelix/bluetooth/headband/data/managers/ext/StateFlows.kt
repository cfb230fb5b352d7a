/*
 * Lets internal code write to a StateFlow by casting it to MutableStateFlow.
 */
package com.talvelix.bluetooth.headband.data.managers.ext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal fun <T> StateFlow<T>.asMutable() = this as MutableStateFlow<T>
