/*
 * Represents one nightly measurement per subclass and turns it into a ViewAttributes bundle of
 * string and drawable resource references for a home-screen insight. Each subclass always supplies
 * a title and fills the other fields to suit its kind: a number with an optional unit, a formatted
 * text, or an icon. Nullable measurements that are null are shown as a dash text instead. Callers
 * build a metric and call toViewAttributes; no state is shared between calls.
 */
package com.talvelix.alfin.ui.home.insight

import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.ext.toStringRes
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toDrawableRes
import com.talvelix.core.res.toStringRes

sealed class NightMetric {

    abstract fun toViewAttributes():ViewAttributes

    /**
     * Only titleRes is required; the other fields default to null and each subclass sets only the
     * ones its kind of measurement uses.
     */
    data class ViewAttributes(
        val titleRes:StringRes,
        val value:Int? = null,
        val unitRes:StringRes? = null,
        val textRes:StringRes? = null,
        val iconRes:DrawableRes? = null,
    )

    data class Duration(val value:java.time.Duration):NightMetric(){

        /**
         * The text comes from the Duration toStringRes extension, so the time formatting lives
         * there, not here.
         */
        override fun toViewAttributes(): ViewAttributes = ViewAttributes(
            titleRes = R.string.duration.toStringRes(),
            textRes = value.toStringRes()
        )
    }

    data class BodyPosition(val position: com.talvelix.reporting.domain.entities.BodyPosition?):NightMetric(){

        override fun toViewAttributes(): ViewAttributes = ViewAttributes(
            titleRes = R.string.position.toStringRes(),
            iconRes = when(position){
                com.talvelix.reporting.domain.entities.BodyPosition.Standing -> R.drawable.ic_position_standing
                com.talvelix.reporting.domain.entities.BodyPosition.Left -> R.drawable.ic_position_left
                com.talvelix.reporting.domain.entities.BodyPosition.Right -> R.drawable.ic_position_right
                com.talvelix.reporting.domain.entities.BodyPosition.Back -> R.drawable.ic_position_back
                com.talvelix.reporting.domain.entities.BodyPosition.Front -> R.drawable.ic_position_front
                else -> null
            }?.toDrawableRes(),
            textRes = if (position==null) R.string.char_dash.toStringRes() else null,
        )
    }

    data class Movements(val value:Int?):NightMetric(){

        /**
         * The count is shown without a unit; the dash text appears only when the count is null.
         */
        override fun toViewAttributes(): ViewAttributes = ViewAttributes(
            titleRes = R.string.movements.toStringRes(),
            value = value,
            textRes = if (value==null) R.string.char_dash.toStringRes() else null
        )
    }

    data class RespiratoryRate(val value:Int?, val average:Boolean):NightMetric(){

        override fun toViewAttributes(): ViewAttributes = ViewAttributes(
            titleRes = if(average) R.string.avg_respiratory_rate.toStringRes() else R.string.respiratory_rate.toStringRes(),
            value = value,
            unitRes = if (value!=null) R.string.unit_respiratory_rate_bpm.toStringRes() else null,
            textRes = if (value==null) R.string.char_dash.toStringRes() else null
        )
    }

    data class HeartRate(val value:Int?, val average:Boolean):NightMetric(){

        override fun toViewAttributes(): ViewAttributes = ViewAttributes(
            titleRes = if(average) R.string.avg_heart_rate.toStringRes() else R.string.heart_rate.toStringRes(),
            value = value,
            unitRes = if (value!=null) R.string.unit_heart_rate.toStringRes() else null,
            textRes = if (value==null) R.string.char_dash.toStringRes() else null
        )
    }

    data class SleepDuration(val value:java.time.Duration):NightMetric(){

        /**
         * Same as Duration except for the title.
         */
        override fun toViewAttributes(): ViewAttributes = ViewAttributes(
            titleRes = R.string.sleep_duration.toStringRes(),
            textRes = value.toStringRes()
        )
    }

    data class Percentage(val value:Int?):NightMetric(){

        override fun toViewAttributes(): ViewAttributes = ViewAttributes(
            titleRes = R.string.percentage.toStringRes(),
            textRes = value?.let {R.string.efficiency_value_format.toStringRes(it) ?: R.string.char_dash.toStringRes()} ?: R.string.char_dash.toStringRes()
        )
    }

    data class Efficiency(val value:Int?):NightMetric(){

        /**
         * Text handling is identical to Percentage, including its format string; only the title
         * differs.
         */
        override fun toViewAttributes(): ViewAttributes = ViewAttributes(
            titleRes = R.string.efficiency.toStringRes(),
            textRes = value?.let {R.string.efficiency_value_format.toStringRes(it) ?: R.string.char_dash.toStringRes()} ?: R.string.char_dash.toStringRes()
        )
    }
}
