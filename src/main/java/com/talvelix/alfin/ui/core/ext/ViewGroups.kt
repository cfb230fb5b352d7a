/*
 * Typed child access: get throws on a type mismatch, while getOrNull returns null instead.
 */
package com.talvelix.alfin.ui.core.ext

import android.view.View
import android.view.ViewGroup

import androidx.core.view.get

inline operator fun <reified T : View> ViewGroup.get(index: Int): T {
    return get(index) as T
}

inline fun <reified T : View> ViewGroup.getOrNull(index: Int): T? {
    return get(index) as? T
}
