/*
 * A chart view that draws one smoothed line of float samples, with axes, legend, borders, touch
 * and padding all turned off. Construction runs setupChart, which fixes the vertical range to
 * -600..600 and installs MirrorGradientRenderer, so the line fades to transparent at both edges.
 * Callers push a new sample list through setValues. That call rebuilds the whole data set and
 * redraws, and no earlier data is kept.
 */
package com.talvelix.alfin.ui.home.tutorial.position.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.talvelix.alfin.R
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.ui.ext.getColor
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class EegChartView(context: Context, attributes: AttributeSet) : LineChart(context, attributes) {

    init {
        setupChart()

        // Display dummy data if shown in preview
        if (isInEditMode) {
            // Forty zero samples give the layout editor a flat line to show in place of an empty
            // chart.
            val preview = ArrayList<Float>(40).apply { repeat(times = 40) { add(0f) } }
            setValues(preview)
        }
    }

    fun setValues(values: List<Float>) {
        // The lock is held on the list object while it is copied into entries, so it only helps if
        // the writer also synchronizes on that same list. The sample index becomes x, so 40
        // samples span x = 0..39.
        val entries = synchronized(values) { values.mapIndexed { i, y -> Entry(i.toFloat(), y) } }
        val dataSet = arrayOf<ILineDataSet>(
            LineDataSet(entries, "").apply {
                setDrawCircleHole(false)
                setDrawCircles(false)
                setDrawValues(false)
                lineWidth = 2f
                // Cubic Bezier mode smooths the line between samples, and with no circles or value
                // labels only the line itself is drawn.
                mode = LineDataSet.Mode.CUBIC_BEZIER
            }
        )
        // Each call replaces the chart data wholesale rather than appending to it.
        data = LineData(*dataSet)
        invalidate()
    }

    private fun setupChart() {
        // General config
        setDescription(null)
        setNoDataText(null)
        setTouchEnabled(false)

        // Legend config
        legend.isEnabled = false

        // Layout config
        setDrawBorders(false)
        setDrawGridBackground(false)
        setDrawMarkers(false)
        // A zero offset lets the line run to the view's edges, which the edge fade depends on.
        minOffset = 0f

        // Data representation config
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        // With a fixed range the chart does not autoscale, so samples beyond ±600 fall outside the
        // plotted area.
        axisLeft.axisMinimum = -600f
        axisLeft.axisMaximum = 600f

        // Line config
        val color = context.getColor(R.attr.colorSecondary.toColorResAttr())
        // The line runs from transparent at the edge, to the secondary colour at alpha 193 of 255
        // a quarter of the way in, to the full colour at the centre.
        val colors = intArrayOf(Color.TRANSPARENT, ColorUtils.setAlphaComponent(color, 193), color)
        val locations = floatArrayOf(0f, 0.25f, 1f)
        setRenderer(MirrorGradientRenderer(this, colors, locations))
    }
}
