/*
 * Data-binding adapters that turn a BatteryStatus into the battery step's state label, icon,
 * advice text and text colour. Each adapter reads only the status's level and charging flag, and
 * the advice adapter also reads the model version string. The JvmName fixes the generated facade
 * class name for these top-level functions.
 */
@file:JvmName("CurrentLevelStepFragmentKt")

package com.talvelix.alfin.ui.home.tutorial.battery.steps

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.alfin.ui.core.binding.setTextColor
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.res.toStringRes

/**
 * The when covers all three levels, so every status maps to one label.
 */
@BindingAdapter("batteryState")
fun TextView.setBatteryState(batteryStatus: BatteryStatus) {
    setText(
        when (batteryStatus.level) {
            Level.High -> R.string.sufficient.toStringRes()
            Level.Low -> R.string.insufficient.toStringRes()
            Level.Critic -> R.string.critical.toStringRes()
        }
    )
}

/**
 * Checks the charging flag before the level, so a charging battery at Critic still gets the
 * charging icon; Low falls through to the half icon.
 */
@BindingAdapter("android:src")
fun ImageView.setBatteryDrawable(batteryStatus: BatteryStatus) {
    setImageResource(
        when {
            batteryStatus.isCharging -> R.drawable.ic_battery_charging
            batteryStatus.level == Level.Critic -> R.drawable.ic_battery_low
            batteryStatus.level == Level.High -> R.drawable.ic_battery_full
            else -> R.drawable.ic_battery_half
        }
    )
}

/**
 * Only "v3" gets the twelve-hour messages; other versions get null text when not charging and at
 * High or Low, e.g. not charging at Critic gives the "please charge" text.
 */
@BindingAdapter("modelVersion", "nightDuration")
fun TextView.setNightDurationText(modelVersion: String?, batteryStatus: BatteryStatus) {
    setText(
        if (batteryStatus.isCharging && batteryStatus.level == Level.High) {
            if (modelVersion == "v3") R.string.can_rec_more_than_12h.toStringRes()
            else R.string.safely_start_rec.toStringRes()
        } else {
            if (batteryStatus.isCharging) R.string.pls_keep_your_hb_plugged.toStringRes()
            else if (batteryStatus.level == Level.High) {
                if (modelVersion == "v3") R.string.can_rec_more_than_12h.toStringRes()
                else null
            } else {
                if (batteryStatus.level == Level.Low) {
                    if (modelVersion == "v3") R.string.cannot_rec_more_than_12h.toStringRes()
                    else null
                } else R.string.pls_charge_your_hb.toStringRes()
            }
        }
    )

    // The colour is set from the level alone, whatever text was chosen above.
    setTextColor(batteryStatus.toColorRes())
}

/**
 * Only High uses the success colour; Low and Critic both use the failure colour.
 */
private fun BatteryStatus.toColorRes() = when (level) {
    Level.High -> R.attr.colorSuccess.toColorResAttr()
    else -> R.attr.colorFailure.toColorResAttr()
}
