/*
 * Configures a line chart as a bare, non-interactive hypnogram: description, legend, borders,
 * grid, markers, padding and all three axes are turned off, and drawing goes to HypnogramRenderer.
 */
package com.talvelix.alfin.ui.home.insight.components.chart

import android.content.Context
import com.github.mikephil.charting.charts.LineChart

class HypnogramChart(context: Context) : LineChart(context) {
    /**
     * Null when the chart has no data or holds LineData that is not a SleepData.
     */
    val sleepData: SleepData?
        get() = data as? SleepData

    init {
        // Make this LineChart look like a Hypnogram.

        description = null
        setNoDataText(null)
        setTouchEnabled(false)

        legend.isEnabled = false

        setDrawBorders(false)
        setDrawGridBackground(false)
        setDrawMarkers(false)

        minOffset = 0f

        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false

        renderer = HypnogramRenderer(this, animator, viewPortHandler)
    }
}
