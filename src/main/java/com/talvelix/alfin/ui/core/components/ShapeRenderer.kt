/*
 * Shared state for the indicator shapes. The pager supplies the page count and the current page,
 * and draw calls drawShape once per page inside renderRect.
 */
package com.talvelix.alfin.ui.core.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.viewpager2.widget.ViewPager2

internal abstract class ShapeRenderer {

    var viewPager: ViewPager2? = null
    val renderRect = RectF()
    val renderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    abstract val shapeHeight: Int
    abstract val shapeSpacing: Int

    var deactivatedColor = Color.DKGRAY
    var activatedColor = Color.GRAY
    /**
     * Without a pager or adapter, 4 pages are drawn with index 2 as the current one.
     */
    val numberOfPages: Int
        get() = viewPager?.adapter?.itemCount ?: 4
    val currentPageIndex: Int
        get() = viewPager?.currentItem ?: 2

    fun draw(canvas: Canvas) {
        for (index in 0 until numberOfPages) {
            drawShape(canvas, index)
        }
    }

    abstract fun drawShape(canvas: Canvas, index: Int)
}
