/*
 * Dims everything behind it with a translucent scrim and cuts a clear rounded hole over
 * targetView, so that view shows through. The hole is placed from the target's on-screen position
 * at each draw. Replacing the target triggers a redraw.
 */
package com.talvelix.alfin.ui.core.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.talvelix.alfin.R
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.ui.ext.dpToPx
import com.talvelix.core.ui.ext.getColor

class OverlayView(context: Context, attributes: AttributeSet) : View(context, attributes) {

    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val globalRect = Rect()
    private val targetGlobalRect = Rect()

    var targetView: View? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        // A hardware layer gives the view its own buffer, so the CLEAR paint erases only the scrim
        // drawn here, not the content beneath it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The scrim colour is the background tint when one is set, otherwise the theme's
        // colorBackground, with its alpha replaced by 204.
        val color = backgroundTintList?.defaultColor
            ?: context.getColor(R.attr.colorBackground.toColorResAttr())
        canvas.drawColor(ColorUtils.setAlphaComponent(color, 204))

        targetView?.let {
            getGlobalVisibleRect(globalRect)
            it.getGlobalVisibleRect(targetGlobalRect)

            // Both rects are in screen coordinates. Subtracting this view's global origin moves
            // the target's centre into local coordinates. Only the visible part of the target is
            // measured.
            val x = (targetGlobalRect.exactCenterX() - globalRect.left)
            val y = (targetGlobalRect.exactCenterY() - globalRect.top)

            canvas.drawRoundRect(
                x - targetGlobalRect.width() / 2f,
                y - targetGlobalRect.height() / 2f,
                x + targetGlobalRect.width() / 2f,
                y + targetGlobalRect.height() / 2f,
                4.dpToPx.toFloat(),
                4.dpToPx.toFloat(),
                clearPaint
            )
        }
    }
}
