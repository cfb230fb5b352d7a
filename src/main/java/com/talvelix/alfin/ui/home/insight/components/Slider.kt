/*
 * Draggable overlay for HypnogramView that shows bed and awake times and, while a time under the
 * finger is set, a single time label with a bar. Touches clamp the finger to the span between the
 * side offsets, move the thumb there and turn its position into a 0..1 progress that zooms the
 * linked hypnogram; lifting or cancelling restores the full view. Its offsets tell the hypnogram
 * how much room the labels and thumb need. Listeners report progress on each touch and sliding
 * only when it starts or stops.
 */
package com.talvelix.alfin.ui.home.insight.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.isInvisible
import com.talvelix.alfin.databinding.ViewHypnogramSliderBinding
import com.talvelix.alfin.ui.core.binding.setTextTime
import com.talvelix.core.ui.ext.dpToPx
import com.talvelix.core.ui.ext.pxToDp
import java.time.ZonedDateTime
import kotlin.math.max
import kotlin.math.min

class Slider(
    context: Context,
    attributes: AttributeSet
) : FrameLayout(context, attributes), HypnogramView.Component {

    private val viewBinding = ViewHypnogramSliderBinding.inflate(LayoutInflater.from(context), this)

    var bedTime: ZonedDateTime? = null
        set(value) {
            field = value

            viewBinding.textBedTime.setTextTime(value)
        }

    var awakeTime: ZonedDateTime? = null
        set(value) {
            field = value

            viewBinding.textAwakeTime.setTextTime(value)
        }

    /**
     * A non-null value swaps the bed and awake labels for the single time label and shows the bar;
     * null restores them.
     */
    var progressTime: ZonedDateTime? = null
        set(value) {
            field = value

            viewBinding.textBedTime.isInvisible = value != null
            viewBinding.textAwakeTime.isInvisible = value != null
            viewBinding.textTime.isInvisible = value == null

            if (value != null) {
                viewBinding.textTime.setTextTime(value)
            }

            viewBinding.bar.isInvisible = value == null
        }

    var progress = 0f
        /**
         * Listener fires on every assignment, so each move event reports progress even when it is
         * unchanged.
         */
        private set(value) {
            field = value

            onProgressListener?.onProgressChanged(this, value)
        }

    var onProgressListener: OnProgressListener? = null

    var isSliding = false
        /**
         * Listener fires only on a real change, so a stream of move events reports sliding once.
         */
        private set(value) {
            val isChanged = field != value
            field = value

            if (isChanged) {
                onSliderListener?.onSliderChanged(this, value)
            }
        }

    var onSliderListener: OnSliderListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                isSliding = true

                // The usable span is inset by the same dp offsets the hypnogram reserves,
                // converted back to pixels.
                val rangeX = left + leftOffset.dpToPx..right - rightOffset.dpToPx

                // Clamping pins the thumb to the span ends; with a span of 20..220, an x of 300
                // becomes 220, giving progress 1, and an x of 120 gives (120 - 20) / 200 = 0.5.
                val x = min(max(event.x, rangeX.start), rangeX.endInclusive)
                viewBinding.layoutThumb.setCenterX(x)

                progress = (x - rangeX.start) /
                    (rangeX.endInclusive - rangeX.start)

                // Passes the thumb position relative to the span start so zoomIn can keep that
                // value under the thumb.
                hypnogram?.zoomIn(progress, x - leftOffset.dpToPx)

                return true
            }

            // Releasing or cancelling ends sliding and restores the unzoomed chart.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isSliding = false
                hypnogram?.resetZoom()

                return true
            }
        }

        return false
    }

    private fun View.getCenterX(): Float {
        return x + width / 2f
    }

    private fun View.setCenterX(x: Float) {
        this.x = x - width / 2f
    }

    override val topOffset
        get() = viewBinding.textTime.height.pxToDp.toFloat()

    override val bottomOffset
        get() = viewBinding.thumb.height.pxToDp.toFloat()

    /**
     * Start margin of the bed label plus half the thumb width, so a thumb centred at the span
     * start stays fully visible; the end offset mirrors this on the awake label.
     */
    override val leftOffset
        get() = (((viewBinding.textBedTime.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
            viewBinding.thumb.width / 2f).pxToDp

    override val rightOffset
        get() = (((viewBinding.textAwakeTime.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0) +
            viewBinding.thumb.width / 2f).pxToDp

    override var hypnogram: HypnogramView? = null

    override fun onAttachToHypnogram(hypnogram: HypnogramView) {
        // Posted so the thumb width is measured before it is centred at the start of the span.
        post {
            viewBinding.layoutThumb.setCenterX(left + leftOffset.dpToPx)
        }
    }

    fun interface OnSliderListener {
        fun onSliderChanged(slider: Slider, isSliding: Boolean)
    }

    fun interface OnProgressListener {
        fun onProgressChanged(slider: Slider, progress: Float)
    }
}
