/*
 * Hosts a HypnogramChart that fills this layout and coordinates it with any direct child views
 * implementing Component, such as the Slider. When attached to a window, each such child is linked
 * back to this view; resetZoom then gathers the largest margins those children ask for and
 * reserves them around the plotted data. setSleepPhases replaces the chart data and defers
 * resetZoom until after layout, while zoomIn and resetZoom are driven by a child during and after
 * a drag. The highlighted phase lives here and is copied onto each new data set.
 */
package com.talvelix.alfin.ui.home.insight.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.talvelix.alfin.ui.home.insight.components.chart.HypnogramChart
import com.talvelix.alfin.ui.home.insight.components.chart.SleepData
import com.talvelix.alfin.ui.home.insight.entities.SleepPhase
import com.talvelix.core.ext.lerp
import com.talvelix.core.ui.ext.dpToPx
import com.github.mikephil.charting.data.LineData
import kotlin.math.max

class HypnogramView(
    context: Context,
    attributes: AttributeSet
) : FrameLayout(context, attributes) {

    /**
     * One run of a single sleep phase over a range of x values on the chart.
     */
    data class Segment(
        val xRange: ClosedRange<Int>,
        val sleepPhase: SleepPhase
    )

    /**
     * Contract for child views drawn over the chart; the four offsets are in dp and are read by
     * resetZoom.
     */
    interface Component {
        val leftOffset: Float
        val rightOffset: Float
        val topOffset: Float
        val bottomOffset: Float

        var hypnogram: HypnogramView?

        fun onAttachToHypnogram(hypnogram: HypnogramView)
    }

    private val chart = HypnogramChart(context)

    private var leftOffset = 0f
    private var rightOffset = 0f

    /**
     * Pushed to the current data and redrawn at once; setSleepPhases reapplies it to later data so
     * it survives replacement.
     */
    var highlightedPhase: SleepPhase? = null
        set(value) {
            field = value
            chart.sleepData?.setHighlightedPhase(value)
            chart.invalidate()
        }

    init {
        addView(chart, -1, -1)

        // Sample segments so the layout preview shows a chart.
        if (isInEditMode) {
            setSleepPhases(
                listOf(
                    Segment(0..1, SleepPhase.Awake),
                    Segment(2..5, SleepPhase.Deep),
                    Segment(5..10, SleepPhase.Light)
                )
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only direct children are checked, so a Component nested deeper is never linked.
        children.forEach { child ->
            if (child is Component) {
                child.hypnogram = this
                child.onAttachToHypnogram(this)
            }
        }
    }

    /**
     * Offsets start from zero so a child that has shrunk or been removed no longer widens the
     * chart.
     */
    fun resetZoom() {
        chart.extraTopOffset = 0f
        chart.extraBottomOffset = 0f
        leftOffset = 0f
        rightOffset = 0f

        // Reserve room around the chart for the largest offsets requested by the child components
        children.forEach { child ->
            if (child is Component) {
                chart.extraTopOffset = max(chart.extraTopOffset, child.topOffset)
                chart.extraBottomOffset = max(chart.extraBottomOffset, child.bottomOffset)
                leftOffset = max(leftOffset, child.leftOffset)
                rightOffset = max(rightOffset, child.rightOffset)
            }
        }

        // Must run after the side offsets are gathered, since the axis widening uses them;
        // fitScreen then drops any zoom from zoomIn.
        chart.data?.applyAxisMinMax()
        chart.fitScreen()
    }

    fun zoomIn(progress: Float, offsetX: Float = 0f) {
        if (chart.data == null) {
            return
        }

        // Maps the slider's 0..1 progress onto the data's x range.
        val xInBar = chart.data.xMin.lerp(chart.data.xMax, progress)

        // Zooming only from the fully zoomed-out state keeps repeated move events from compounding
        // the 5x zoom.
        if (chart.isFullyZoomedOut) {
            chart.zoom(5f, 1f, xInBar, 0f, chart.axisLeft.axisDependency)
        }

        // Once zoomed, scroll so the value under the thumb stays under it
        chart.addViewportJob {
            val transformer = chart.getTransformer(chart.axisLeft.axisDependency)

            val key = floatArrayOf(xInBar, 0f)
            transformer.pointValuesToPixel(key)
            // Shifting by the finger position plus the reserved left margin makes centering put
            // xInBar under the thumb rather than mid-screen.
            key[0] -= offsetX + leftOffset.dpToPx

            chart.viewPortHandler.centerViewPort(key, chart)
        }
    }

    fun setSleepPhases(segments: List<Segment>) {
        chart.data = SleepData.create(context, segments)?.apply {
            highlightedPhase = this@HypnogramView.highlightedPhase
        }

        // Posted because resetZoom divides by the content width and reads child sizes, which are
        // only known after layout.
        post {
            resetZoom()
        }
    }

    // Widens the x axis so the side offsets (in dp) translate into extra chart values
    private fun LineData.applyAxisMinMax() {
        // If xMin..xMax is 0..10, leftOffset converts to 40 px and the content is 400 px wide,
        // axisMinimum becomes 0 - 10 * 40 / 400 = -1.
        val width = xMax - xMin

        chart.xAxis.axisMinimum =
            xMin - width * leftOffset.dpToPx / chart.contentRect.width()
        chart.xAxis.axisMaximum =
            xMax + width * rightOffset.dpToPx / chart.contentRect.width()
    }
}
