/*
 * Replaces the line chart's drawing of each data set with one straight stroke between its two
 * points, in the set's own color with rounded ends. The chart's transformer for the set's axis
 * converts the points to pixels. The animator's Y phase scales their heights while an animation
 * runs.
 */
package com.talvelix.alfin.ui.home.insight.components.chart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Special [LineChartRenderer] that draws each data set as a single line between its 2 entries.
 */
class HypnogramRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Holds x0, y0, x1, y1 for a single segment and is reused for every data set, so drawing
     * allocates no new array.
     */
    private var lineBuffer = FloatArray(4)

    override fun drawLinear(canvas: Canvas, dataSet: ILineDataSet) {
        // A set with any other entry count, including an empty one, is skipped and draws nothing.
        if (dataSet.entryCount != 2) {
            return
        }

        val trans = mChart.getTransformer(dataSet.axisDependency)

        val phaseY = mAnimator.phaseY

        val start = dataSet.getEntryForIndex(0)
        val end = dataSet.getEntryForIndex(1)
        lineBuffer[0] = start.x
        lineBuffer[1] = start.y * phaseY
        lineBuffer[2] = end.x
        lineBuffer[3] = end.y * phaseY

        trans.pointValuesToPixel(lineBuffer)

        mRenderPaint.color = dataSet.color
        mRenderPaint.style = Paint.Style.STROKE
        mRenderPaint.strokeCap = Paint.Cap.ROUND

        canvas.drawLines(lineBuffer, 0, lineBuffer.size, mRenderPaint)
        mRenderPaint.pathEffect = null
    }
}
