/*
 * Formats an optional duration as a string resource, or a dash when it is null.
 */
package com.talvelix.alfin.ui.core.ext

import com.talvelix.alfin.R
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toStringRes

import java.time.Duration

fun Duration?.toStringRes(): StringRes {
    return this?.let {
        // Under an hour, only minutes are shown; 90 minutes gives 1 and 30.
        if (it.toHours() == 0L) StringRes(R.string.duration_min_format, it.toMinutes())
        else StringRes(R.string.duration_hour_format, it.toMinutes() / 60, it.toMinutes() % 60)
    } ?: R.string.char_dash.toStringRes()
}
