/*
 * A line renderer that paints the chart's line with a horizontal gradient mirrored about the
 * canvas centre. The gradient is rebuilt only when the canvas size changes, and drawing is then
 * left to LineChartRenderer.
 */
package com.talvelix.alfin.ui.home.tutorial.position.components

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.renderer.LineChartRenderer

internal class MirrorGradientRenderer(
    chart: LineChart,
    val colors: IntArray,
    val positions: FloatArray
) : LineChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    /** Shader preallocated surface. */
    private val shaderRect = Rect()

    override fun drawData(c: Canvas) {
        // If surface has changed, recompute the shader
        if (shaderRect.width() != c.width || shaderRect.height() != c.height) {
            shaderRect.set(0, 0, c.width, c.height)
            // The gradient spans from the left edge to the centre, and MIRROR reflects it across
            // the right half. For a canvas 1000 wide, colors[0] lands at x 0 and 1000 and the last
            // colour at x 500.
            paintRender.shader = LinearGradient(
                shaderRect.left.toFloat(), shaderRect.top.toFloat(),
                shaderRect.exactCenterX(), shaderRect.top.toFloat(),
                colors, positions, Shader.TileMode.MIRROR
            )
        }

        // Then normal rendering
        super.drawData(c)
    }
}
