/*
 * Data binding adapters that turn headband battery and memory Levels into icons, title text,
 * colours and paragraphs on status cards. The private Level helpers give the shared level label
 * and colour.
 */
@file:JvmName("StatusFragmentKt")

package com.talvelix.alfin.ui.home.status

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.alfin.ui.core.binding.setTextCapitalize
import com.talvelix.alfin.ui.core.binding.setTextColor
import com.talvelix.alfin.ui.home.status.components.StatusCardView
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.bluetooth.headband.domain.entities.MemoryStatus
import com.talvelix.core.res.ColorRes
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.res.toStringRes

@BindingAdapter("batteryLevel", "memoryLevel")
fun TextView.setDrawableEnd(batteryLevel: Level, memoryLevel: Level) {
    // Critic on either status wins over Low. For example, battery High with memory Low gives the
    // outlined red mark.
    val drawableEnd = when {
        batteryLevel == Level.Critic || memoryLevel == Level.Critic -> R.drawable.ic_cross_red
        batteryLevel == Level.Low || memoryLevel == Level.Low -> R.drawable.ic_mark_outlined_red
        else -> R.drawable.ic_checkmark
    }
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0)
}

@BindingAdapter("batteryStatus")
fun StatusCardView.setBatteryStatus(batteryStatus: BatteryStatus) {
    viewBinding.imageIcon.setImageResource(
            when {
                // Charging is checked first, so it shows the charging icon at any level; Critic
                // falls through to ic_battery_low.
                batteryStatus.isCharging -> R.drawable.ic_battery_charging
                batteryStatus.level === Level.High -> R.drawable.ic_battery_full
                batteryStatus.level === Level.Low -> R.drawable.ic_battery_half
                else -> R.drawable.ic_battery_low
            }
        )

    // The level label (ok, low or critic) is formatted into the battery title, then capitalised.
    viewBinding.textTitle.setTextCapitalize(R.string.battery_level_value.toStringRes(batteryStatus.level.toStringRes()))
    viewBinding.textTitle.setTextColor(batteryStatus.level.toColorRes())
    viewBinding.textParagraph.setText(
        when (batteryStatus.level) {
            Level.High -> R.string.can_rec_more_than_12h
            Level.Low -> R.string.cannot_rec_more_than_12h
            Level.Critic -> R.string.pls_charge_your_hb
        }
    )

    viewBinding.textSubParagraph.isVisible = batteryStatus.isCharging

    // The charging text is set only when the sub-paragraph is visible.
    if (batteryStatus.isCharging) {
        viewBinding.textSubParagraph.setText(R.string.tuto_battery_charging_text)
    }
}

@BindingAdapter("memoryStatus")
fun StatusCardView.setMemoryStatus(memoryStatus: MemoryStatus) {
    viewBinding.imageIcon.setImageResource(
        when (memoryStatus.level) {
            // The icon names run opposite to the level: High maps to ic_memory_low and Critic to
            // ic_memory_full.
            Level.High -> R.drawable.ic_memory_low
            Level.Low -> R.drawable.ic_memory_half
            Level.Critic -> R.drawable.ic_memory_full
        }
    )

    viewBinding.textTitle.setTextCapitalize(R.string.memory_available_value.toStringRes(memoryStatus.level.toStringRes()))
    viewBinding.textTitle.setTextColor(memoryStatus.level.toColorRes())

    // High gives 24 and Low gives 12. Critic uses headband_cannot_save, so its 12 is never shown.
    val nightCount = if (memoryStatus.level === Level.High) 24 else 12

    viewBinding.textParagraph.setText(
        if (memoryStatus.level === Level.Critic)
            R.string.headband_cannot_save.toStringRes()
        else
            R.string.headband_can_save_more_than.toStringRes(nightCount)
    )

    // Memory cards always hide the sub-paragraph, which also clears any visibility left from a
    // battery binding.
    viewBinding.textSubParagraph.isVisible = false
}

private fun Level.toStringRes(): StringRes =
    when (this) {
        Level.High -> R.string.ok
        Level.Low -> R.string.low
        Level.Critic -> R.string.critic
    }.toStringRes()

/**
 * Only High maps to colorSuccess; Low and Critic both map to colorFailure.
 */
private fun Level.toColorRes(): ColorRes =
    when (this) {
        Level.High -> R.attr.colorSuccess
        else -> R.attr.colorFailure
    }.toColorResAttr()
