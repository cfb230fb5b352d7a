/*
 * Describes headband setup and status rows as a closed set of states, each turning itself into a
 * ViewAttributes bundle of icon, title, title color, subtitle and clickability. A caller picks the
 * state that matches the device and calls toViewAttributes; no state is shared and calls can
 * happen in any order. Stateless cases are singleton objects, while states that render device data
 * are data classes carrying WifiConfig, BatteryStatus or MemoryStatus. The two BatteryStatus
 * extensions at the end supply the icon and title color for the BatteryLevel row.
 */
package com.talvelix.alfin.ui.home.record

import com.talvelix.alfin.R
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.bluetooth.headband.domain.entities.MemoryStatus
import com.talvelix.bluetooth.headband.domain.entities.WifiConfig
import com.talvelix.core.res.ColorRes
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.res.toDrawableRes
import com.talvelix.core.res.toStringRes

/**
 * Sealed, so a when over Instruction is exhaustive and adding a subclass forces every such when to
 * handle it.
 */
sealed class Instruction {

    /**
     * Rendering description for one row; titleColor falls back to the colorPrimary theme attribute
     * for any state that doesn't set it. Each state in this file sets at most one of subtitle and
     * subtitleRes.
     */
    data class ViewAttributes(
        val icon: DrawableRes,
        val titleRes: StringRes,
        val isTitleCapitalize: Boolean = false,
        val titleColor: ColorRes = R.attr.colorPrimary.toColorResAttr(),
        val subtitle: String? = null,
        val subtitleRes: StringRes? = null,
        val isClickable: Boolean = false
    )

    /**
     * Builds a new ViewAttributes on every call from the instance's own fields only, so repeated
     * calls on the same state give equal results.
     */
    abstract fun toViewAttributes(): ViewAttributes

    /**
     * Clickable with a tap-for-instructions subtitle; the not-paired and not-learned states are
     * the tappable entry points of the setup steps.
     */
    object HeadbandNotPaired : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_circle.toDrawableRes(),
                titleRes = R.string.pair_your_headband.toStringRes(),
                subtitleRes = R.string.tap_for_instructions.toStringRes(),
                isClickable = true
            )
    }

    object HeadbandPaired : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_checkmark_solid.toDrawableRes(),
                titleRes = R.string.your_headband_is_paired.toStringRes(),
                titleColor = R.attr.colorSuccess.toColorResAttr()
            )
    }

    /**
     * Pairing and scanning share the loading icon and stay non-clickable through the isClickable
     * default.
     */
    object HeadbandBeingPaired : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_loading_solid.toDrawableRes(),
                titleRes = R.string.your_headband_is_pairing.toStringRes(),
            )
    }

    object HeadbandBeingScanned : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_loading_solid.toDrawableRes(),
                titleRes = R.string.looking_for_your_headband.toStringRes(),
            )
    }

    /**
     * Builds DrawableRes directly so the circle is paired with the colorTertiary attribute, unlike
     * the plain toDrawableRes calls used elsewhere.
     */
    object HeadbandPositionNotLearned : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = DrawableRes(R.drawable.ic_circle, R.attr.colorTertiary.toColorResAttr()),
                titleRes = R.string.learn_to_wear_your_headband.toStringRes(),
                isClickable = true
            )
    }

    object HeadbandPositionLearned : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_checkmark_solid.toDrawableRes(),
                titleRes = R.string.place_your_headband.toStringRes(),
                subtitleRes = R.string.tap_for_instructions.toStringRes(),
                titleColor = R.attr.colorSuccess.toColorResAttr(),
                isClickable = true
            )
    }

    /**
     * All four Unknown states share this shape: small circle, colorSurface title, no subtitle, not
     * clickable.
     */
    object HeadbandPositionUnknown : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_circle_12dp.toDrawableRes(),
                titleRes = R.string.positioning.toStringRes(),
                titleColor = R.attr.colorSurface.toColorResAttr()
            )
    }

    object WifiNotConnected : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = DrawableRes(R.drawable.ic_circle, R.attr.colorTertiary.toColorResAttr()),
                titleRes = R.string.connect_to_wifi.toStringRes(),
                subtitleRes = R.string.optional_tap_for_instructions.toStringRes(),
                isClickable = true
            )
    }

    object WifiUnknown : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_circle_12dp.toDrawableRes(),
                titleRes = R.string.wifi.toStringRes(),
                titleColor = R.attr.colorSurface.toColorResAttr()
            )
    }

    object WifiConnecting : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_loading_solid.toDrawableRes(),
                titleRes = R.string.searching_for_a_network.toStringRes(),
                subtitleRes = R.string.this_might_take_up_to_30s.toStringRes()
            )
    }

    /**
     * Exactly one subtitle form is set: for a hotspot the localized hotspot string, otherwise the
     * raw SSID text with subtitleRes left null.
     */
    data class WifiConnected(val config: WifiConfig) : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_checkmark_solid.toDrawableRes(),
                titleRes = R.string.wifi_is_connected.toStringRes(),
                subtitle = if (!config.isHotspot()) config.ssid else null,
                subtitleRes = if (config.isHotspot()) R.string.hotspot.toStringRes() else null,
                titleColor = R.attr.colorSuccess.toColorResAttr(),
                isClickable = true
            )
    }

    data class BatteryLevel(
        val status: BatteryStatus,
        val modelVersion: String,
    ) : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = status.toDrawableRes(),
                titleRes = when {
                    // Any level other than High, Low or Critic alike, gives the insufficient
                    // title.
                    status.level == Level.High -> R.string.hb_battery_sufficient.toStringRes()
                    else -> R.string.hb_battery_insufficient.toStringRes()
                },
                titleColor = status.toTextColorRes(),
                subtitleRes = when {
                    // The 12-hour subtitle appears only when modelVersion equals "v3" exactly; any
                    // other value leaves the subtitle null whatever the level.
                    modelVersion != "v3" -> null
                    status.level == Level.High -> R.string.can_rec_more_than_12h.toStringRes()
                    else -> R.string.cannot_rec_more_than_12h.toStringRes()
                },
                isClickable = true
            )
    }

    object BatteryLevelUnknown : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_circle_12dp.toDrawableRes(),
                titleRes = R.string.battery.toStringRes(),
                titleColor = R.attr.colorSurface.toColorResAttr()
            )
    }

    data class Status(val batteryStatus: BatteryStatus, val memoryStatus: MemoryStatus) :
        Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = when {
                    // Branch order matters: charging is tested first, so a charging band shows a
                    // lightning icon even when memory is Critic. Example: charging, battery High,
                    // memory Low skips the green branch and gets the red lightning.
                    batteryStatus.isCharging && batteryStatus.level == Level.High && memoryStatus.level == Level.High -> R.drawable.ic_lightning_solid_green.toDrawableRes()
                    batteryStatus.isCharging -> R.drawable.ic_lightning_solid_red.toDrawableRes()
                    batteryStatus.level == Level.High && memoryStatus.level == Level.High -> R.drawable.ic_checkmark_solid.toDrawableRes()
                    // Reached only when not charging; either status at Critic gives the red cross,
                    // and the remaining mixes, such as High with Low, fall to the red mark.
                    batteryStatus.level == Level.Critic || memoryStatus.level == Level.Critic -> R.drawable.ic_cross_solid_red.toDrawableRes()
                    else -> R.drawable.ic_mark_solid_red.toDrawableRes()
                },
                titleRes = R.string.status_value.toStringRes(
                    *(when {
                        // Picks the two format arguments for status_value, then maps them to
                        // StringRes and spreads them as varargs.
                        batteryStatus.level == Level.High && memoryStatus.level == Level.High -> listOf(
                            R.string.ok,
                            R.string.string_empty
                        )

                        // Memory Critic is checked before battery Critic, so when both are Critic
                        // the title names memory. Example: battery Low, memory Critic gives memory
                        // and critic.
                        memoryStatus.level == Level.Critic -> listOf(
                            R.string.memory,
                            R.string.critic
                        )

                        batteryStatus.level == Level.Critic -> listOf(
                            R.string.battery,
                            R.string.critic
                        )

                        // Battery Low outranks memory Low; for example battery High with memory
                        // Low reaches the else branch and reports memory low.
                        batteryStatus.level == Level.Low -> listOf(R.string.battery, R.string.low)

                        else -> listOf(R.string.memory, R.string.low)
                    }.map { it.toStringRes() }
                        .toTypedArray())),
                isTitleCapitalize = true,
                titleColor = if (batteryStatus.level == Level.High && memoryStatus.level == Level.High) {
                    // Success only when both levels are High; unlike toTextColorRes, charging has
                    // no effect on this color.
                    R.attr.colorSuccess.toColorResAttr()
                } else {
                    R.attr.colorFailure.toColorResAttr()
                },
                subtitleRes = when {
                    // Takes the shorter of the two remaining durations in hours, with exactly 12
                    // counting as enough. Example: battery 15 and memory 10 gives 10, so the
                    // cannot-record subtitle shows.
                    minOf(
                        batteryStatus.remainingDuration.toHours(),
                        memoryStatus.remainingDuration.toHours()
                    ) >= 12 -> R.string.can_rec_more_than_12h.toStringRes()

                    else -> R.string.cannot_rec_more_than_12h.toStringRes()
                },
                isClickable = true
            )
    }

    object StatusUnknown : Instruction() {
        override fun toViewAttributes(): ViewAttributes =
            ViewAttributes(
                icon = R.drawable.ic_circle_12dp.toDrawableRes(),
                titleRes = R.string.headband_status.toStringRes(),
                titleColor = R.attr.colorSurface.toColorResAttr()
            )
    }
}

/**
 * Charging at High yields the warning color rather than success; charging at any other level still
 * yields failure.
 */
fun BatteryStatus.toTextColorRes(): ColorRes = (
    if (this.isCharging && this.level == Level.High) R.attr.colorWarning
    else if (this.level == Level.High) R.attr.colorSuccess else R.attr.colorFailure
).toColorResAttr()

/**
 * Same branch order as toTextColorRes: charging at High gives the orange lightning, charging
 * otherwise the red one, and not charging falls to checkmark or red mark by level.
 */
fun BatteryStatus.toDrawableRes(): DrawableRes = (
    if (this.isCharging && this.level == Level.High) R.drawable.ic_lightning_solid_orange
    else if (this.isCharging) R.drawable.ic_lightning_solid_red
    else if (this.level == Level.High) R.drawable.ic_checkmark_solid
    else R.drawable.ic_mark_solid_red
).toDrawableRes()
