package com.talvelix.alfin.ui.home.record

import com.talvelix.alfin.R
import com.talvelix.bluetooth.headband.domain.entities.BatteryStatus
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.core.res.ColorRes
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.res.toDrawableRes

/**
 * Charging at a high level shows the warning colour. Otherwise only a high level shows success,
 * and any other level shows failure.
 */
fun BatteryStatus.toTextColorRes(): ColorRes = (
    if (this.isCharging && this.level == Level.High) R.attr.colorWarning
    else if (this.level == Level.High) R.attr.colorSuccess else R.attr.colorFailure
).toColorResAttr()

/**
 * Order matters: charging at a high level is checked first, so the red lightning covers charging
 * at every other level.
 */
fun BatteryStatus.toDrawableRes(): DrawableRes = (
    if (this.isCharging && this.level == Level.High) R.drawable.ic_lightning_solid_orange
    else if (this.isCharging) R.drawable.ic_lightning_solid_red
    else if (this.level == Level.High) R.drawable.ic_checkmark_solid
    else R.drawable.ic_mark_solid_red
).toDrawableRes()
