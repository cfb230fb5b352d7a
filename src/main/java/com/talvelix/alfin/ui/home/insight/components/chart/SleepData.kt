/*
 * Turns a list of hypnogram segments into line data sets. Each segment becomes a thick horizontal
 * line at its phase's height, and neighbouring segments get a thin connecting line when neither is
 * None. Segment lines are grouped by phase, so setHighlightedPhase can dim every phase but one by
 * rewriting the alpha in each set's color. HypnogramChart reads the result back through its
 * sleepData property.
 */
package com.talvelix.alfin.ui.home.insight.components.chart

import android.content.Context
import androidx.core.graphics.ColorUtils
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.home.insight.components.HypnogramView
import com.talvelix.alfin.ui.home.insight.entities.SleepPhase
import com.talvelix.core.res.toColorRes
import com.talvelix.core.ui.ext.getColor
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.roundToInt

/**
 * Give [HypnogramChart] its data as a [LineData].
 *
 * We use up to 2 lines by segments in the chart. One vertical line for the transition, and one
 * horizontal line for the phase.
 */
class SleepData(
    val transitions: List<LineDataSet>,
    val sleepPhases: Map<SleepPhase, List<LineDataSet>>,
) :
    LineData(transitions + sleepPhases.values.reduce { acc, it -> acc + it }) {

    companion object {

        /**
         * Returns null for an empty list, so otherwise at least one phase list exists, which the
         * constructor's reduce needs. Example: Light 0..30 then Deep 30..50 gives a Light line, a
         * Deep line and one transition from (30, 1) to (30, 0).
         */
        fun create(context: Context, segments: List<HypnogramView.Segment>): SleepData? {
            if (segments.isEmpty()) {
                return null
            }

            val transitions = mutableListOf<LineDataSet>()
            val sleepPhases = mutableMapOf<SleepPhase, MutableList<LineDataSet>>()

            var lastSegment: HypnogramView.Segment? = null
            for (segment in segments) {
                if (lastSegment != null) {
                    // Only consecutive pairs are joined, and a None segment on either side leaves
                    // a gap with no transition.
                    createTransition(context, lastSegment, segment)?.let { transitions.add(it) }
                }

                // Phases are kept in first-seen order, and a phase that repeats adds to its
                // existing list.
                val dataSets = sleepPhases.getOrPut(segment.sleepPhase) { mutableListOf() }
                dataSets.add(createSegment(context, segment))

                lastSegment = segment
            }

            return SleepData(transitions, sleepPhases)
        }

        private fun createSegment(
            context: Context,
            segment: HypnogramView.Segment
        ): LineDataSet {
            // Both points share the phase's value, so the renderer draws a horizontal bar across
            // the segment. The x bounds pass through Int, so any fraction is dropped.
            val entries = listOf(
                Entry(segment.xRange.start.toInt().toFloat(), segment.sleepPhase.value),
                Entry(segment.xRange.endInclusive.toInt().toFloat(), segment.sleepPhase.value),
            )
            return LineDataSet(entries, segment.sleepPhase.name).apply {
                setDrawCircles(false)
                setDrawCircleHole(false)
                setDrawValues(false)
                setDrawHighlightIndicators(false)
                setDrawIcons(false)
                setDrawFilled(false)

                lineWidth = 5f
                color = context.getColor(segment.sleepPhase.colorRes)
            }
        }

        private fun createTransition(
            context: Context,
            segment0: HypnogramView.Segment,
            segment1: HypnogramView.Segment
        ): LineDataSet? {
            if (segment0.sleepPhase == SleepPhase.None || segment1.sleepPhase == SleepPhase.None) {
                return null
            }

            // Runs from the first segment's end at its level to the next segment's start at its
            // level, so the line is vertical when those x values match.
            val entries = listOf(
                Entry(segment0.xRange.endInclusive.toInt().toFloat(), segment0.sleepPhase.value),
                Entry(segment1.xRange.start.toInt().toFloat(), segment1.sleepPhase.value),
            )
            return LineDataSet(entries, "join").apply {
                setDrawCircles(false)
                setDrawCircleHole(false)
                setDrawValues(false)
                setDrawHighlightIndicators(false)
                setDrawIcons(false)
                setDrawFilled(false)

                lineWidth = 1.5f
                color = context.getColor(R.color.primaryDarkBlue1.toColorRes())
            }
        }

    }

    // Null restores full opacity everywhere. Otherwise transitions and other phases drop to 0.2
    // alpha (51 of 255) while the chosen phase stays opaque. None sets are skipped so they keep
    // their transparent color.
    fun setHighlightedPhase(sleepPhase: SleepPhase?) {
        transitions.forEach { dataSet ->
            dataSet.setAlpha(if (sleepPhase == null) 1f else 0.2f)
        }
        sleepPhases.forEach { (phase, dataSets) ->
            if (phase == SleepPhase.None) return@forEach

            dataSets.forEach { dataSet ->
                dataSet.setAlpha(if (sleepPhase == null || phase == sleepPhase) 1f else 0.2f)
            }
        }
    }

    private fun LineDataSet.setAlpha(alpha: Float) {
        // Replaces the alpha instead of scaling it, so repeated calls do not compound: 1f always
        // gives 255.
        color = ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt())
    }
}
