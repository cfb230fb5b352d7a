/*
 * Maps a record status to a status text. Null and any unlisted status give a null StringRes, which
 * the StringRes overload in Views.kt turns into empty text.
 */
package com.talvelix.alfin.ui.core.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.talvelix.alfin.R
import com.talvelix.core.res.toStringRes
import com.talvelix.record.domain.entities.Record.Status

@BindingAdapter("android:text")
fun TextView.setText(recordStatus: Status?) {
    val stringRes = when (recordStatus) {
        Status.Unknown -> R.string.no_data_yet
        Status.ProcessingCompleted, Status.FullyUploaded -> R.string.data_sent
        Status.PartiallyUploaded -> R.string.data_not_sent
        else -> null
    }
    setText(stringRes?.toStringRes())
}
