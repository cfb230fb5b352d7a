package com.talvelix.alfin.ui.home.sessions

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.binding.setTextColor
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.res.toDrawableRes
import com.talvelix.core.ui.ext.getColor
import com.talvelix.core.ui.ext.getDrawable
import com.talvelix.record.domain.entities.Record.Status

/**
 * Set a record's status text, color and icon on [TextView].
 */
@BindingAdapter("recordStatus", "shortRecording")
fun TextView.setRecordStatus(
    status: Status,
    shortRecording: Boolean,
) {
    // shortRecording overrides the status, so a short recording shows as short whatever its upload
    // state.
    val sessionStatus = if (shortRecording) {
        R.string.short_recording
    } else if (status == Status.Unknown) {
        R.string.unknown_status
    } else if (status == Status.PartiallyUploaded) {
        R.string.data_not_sent
    } else {
        R.string.data_sent
    }

    // Must follow the same branch order as the text above; short and Unknown share the failure
    // color.
    val sessionStatusColor = if (shortRecording || status == Status.Unknown) {
        R.attr.colorFailure.toColorResAttr()
    } else if (status == Status.PartiallyUploaded) {
        R.attr.colorWarning.toColorResAttr()
    } else {
        R.attr.colorSuccess.toColorResAttr()
    }

    val drawableRes = if (shortRecording || status == Status.Unknown) {
        DrawableRes(R.drawable.ic_cross_thick, R.attr.colorFailure.toColorResAttr())
    } else if (status == Status.PartiallyUploaded) {
        DrawableRes(R.drawable.ic_info, R.attr.colorWarning.toColorResAttr())
    } else {
        // No tint color here, so the tint step below is skipped and the checkmark keeps its own
        // colors.
        R.drawable.ic_checkmark.toDrawableRes()
    }

    setText(sessionStatus)
    setTextColor(sessionStatusColor)

    val drawable = context.getDrawable(drawableRes)
    drawableRes.tintColorRes?.let {
        drawable.setTint(context.getColor(it))
    }
    // The icon goes on the start side only, at its intrinsic size.
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}
