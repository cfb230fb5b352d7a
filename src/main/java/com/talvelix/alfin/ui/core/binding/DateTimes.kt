/*
 * Binding adapters that show a ZonedDateTime as an English date or time, or a Month as its English
 * name, and a dash string when the value is null. Each formatter gets the value's own zone through
 * toTimeZone, so the fields shown match that zone rather than the device zone.
 */
package com.talvelix.alfin.ui.core.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.talvelix.alfin.R
import com.talvelix.core.ext.capitalize
import com.talvelix.core.res.toStringRes
import com.talvelix.core.ui.ext.getString
import java.text.DateFormat
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@BindingAdapter("textDate")
fun TextView.setTextDate(date: ZonedDateTime?) {
    val text = if (date != null) {
        // The date's local date, taken in its own zone, is compared with today in the system
        // default zone, and a match shows the today string.
        val stringDate = if (date.toLocalDate() == LocalDate.now()) {
            context.getString(R.string.today.toStringRes())
        } else {
            DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH).apply {
                timeZone = date.zone.toTimeZone()
            }.format(Date.from(date.toInstant()))?.capitalize()
        }
        stringDate ?: context.getString(R.string.char_dash)
    } else {
        context.getString(R.string.char_dash)
    }
    setText(text)
}

@BindingAdapter("textTime")
fun TextView.setTextTime(date: ZonedDateTime?) {
    val text = if (date != null) {
        DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH).apply {
            timeZone = date.zone.toTimeZone()
        }.format(Date.from(date.toInstant())).lowercase()
    } else {
        context.getString(R.string.char_dash)
    }
    setText(text)
}

@BindingAdapter("android:text")
fun TextView.setText(month: Month?) {
    val text = month?.getDisplayName(TextStyle.FULL, Locale.ENGLISH) ?: context.getString(R.string.char_dash)
    setText(text)
}

// TimeZone only understands offset ids with a "GMT" prefix and "UTC" instead of "Z".
private fun ZoneId.toTimeZone(): TimeZone {
    // For example, +02:00 becomes GMT+02:00 and Z becomes UTC, while region ids pass through
    // unchanged.
    var id = this.id
    when (id[0]) {
        '+', '-' -> id = "GMT$id"
        'Z' -> if (id.length == 1) {
            id = "UTC"
        }
    }
    return TimeZone.getTimeZone(id)
}
