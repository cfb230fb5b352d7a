/*
 * Draws the page indicator as equal-width horizontal bars that fill the render rect. Every bar up
 * to and including the current page is lit.
 */
package com.talvelix.alfin.ui.core.components

import android.graphics.Canvas
import android.graphics.RectF
import com.talvelix.core.ui.ext.dpToPx

internal class BarRenderer : ShapeRenderer() {

    override val shapeHeight: Int = 4.dpToPx

    override val shapeSpacing: Int = 4.dpToPx

    override fun drawShape(canvas: Canvas, index: Int) {
        renderPaint.color = if (index <= currentPageIndex) {
            activatedColor
        } else {
            deactivatedColor
        }

        val left =
            renderRect.left + index * getPageWidth(renderRect) + index * shapeSpacing
        val top = renderRect.centerY() - shapeHeight / 2f
        val end = left + getPageWidth(renderRect)
        val bottom = renderRect.centerY() + shapeHeight / 2f

        canvas.drawRoundRect(
            left,
            top,
            end,
            bottom,
            renderRect.height() / 2f,
            renderRect.height() / 2f,
            renderPaint
        )
    }

    /**
     * Splits the rect width, minus the gaps, evenly between the pages. With width 100px, 4 pages
     * and 8px spacing, each bar is (100 - 3*8) / 4 = 19px, so bar 2 starts 2*19 + 2*8 = 54px from
     * the left.
     */
    private fun getPageWidth(rect: RectF): Float {
        return (rect.width() - (numberOfPages - 1) * shapeSpacing) / numberOfPages
    }
}
