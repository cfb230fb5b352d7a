/*
 * Lists the phases a hypnogram can show, each with its vertical level, display name and color.
 * Levels run from Deep at 0 up to Awake at 3. None sits below them at -1 and is transparent.
 */
package com.talvelix.alfin.ui.home.insight.entities

import com.talvelix.alfin.R
import com.talvelix.core.res.ColorRes
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toColorRes
import com.talvelix.core.res.toStringRes

enum class SleepPhase(val value: Float, val nameRes: StringRes, val colorRes: ColorRes) {
    None(-1f, R.string.none.toStringRes(), android.R.color.transparent.toColorRes()),
    Deep(0f, R.string.sleep_stage_deep.toStringRes(), R.color.sleepPhaseDeep.toColorRes()),
    Light(1f, R.string.sleep_stage_light.toStringRes(), R.color.sleepPhaseLight.toColorRes()),
    Rem(2f, R.string.sleep_stage_rem.toStringRes(), R.color.sleepPhaseRem.toColorRes()),
    Awake(3f, R.string.sleep_stage_wake.toStringRes(), R.color.sleepPhaseWake.toColorRes())
    ;
}
