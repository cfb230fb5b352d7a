/*
 * Hides the soft keyboard for the focused view, if any.
 */
package com.talvelix.core.ui.ext

import android.app.Activity

fun Activity.hideKeyboard() {
    currentFocus?.let { focusedView -> hideKeyboard(focusedView) }
}
