/*
 * Draws one circle per page, centred as a group in the render rect, and highlights only the
 * current page.
 */
package com.talvelix.alfin.ui.core.components

import android.graphics.Canvas
import com.talvelix.core.ui.ext.dpToPx

internal class DotRenderer : ShapeRenderer() {

    override val shapeHeight: Int = 8.dpToPx

    override val shapeSpacing: Int = 12.dpToPx

    override fun drawShape(canvas: Canvas, index: Int) {
        renderPaint.color = if (index == currentPageIndex) {
            activatedColor
        } else {
            deactivatedColor
        }

        // With 16px dots, 24px spacing and 3 pages, the row is 96px wide, so dot 1 centres at
        // offsetX + 40 + 8, which is the rect's centre.
        val shapeFullWidth = shapeHeight * numberOfPages + shapeSpacing * (numberOfPages - 1)
        val offsetX = renderRect.centerX() - shapeFullWidth / 2f

        canvas.drawCircle(
            offsetX + index * (shapeHeight + shapeSpacing) + shapeHeight / 2f,
            renderRect.centerY(),
            shapeHeight / 2f,
            renderPaint
        )
    }
}
