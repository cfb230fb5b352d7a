/*
 * Draws a ViewPager2's pages as bars or dots. The style attribute picks the renderer once, at
 * inflation. setupWithViewPager attaches the pager and a callback that redraws on each page
 * selection. onSizeChanged sets the area the shapes fill, and onDraw hands drawing to the
 * renderer.
 */
package com.talvelix.alfin.ui.core.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.use
import androidx.viewpager2.widget.ViewPager2
import com.talvelix.alfin.R
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.ui.ext.getColor

class ViewPagerIndicator(context: Context, attributes: AttributeSet) :
    View(context, attributes) {

    private lateinit var shapeRenderer: ShapeRenderer

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback

    init {
        context.obtainStyledAttributes(attributes, R.styleable.ViewPagerIndicator).use { a ->
            shapeRenderer = when (a.getInt(R.styleable.ViewPagerIndicator_indicatorStyle, 0)) {
                1 -> DotRenderer()
                else -> BarRenderer()
            }
        }

        // Makes the measured height at least one shape tall when the parent leaves the size open.
        minimumHeight = shapeRenderer.shapeHeight

        shapeRenderer.deactivatedColor = context.getColor(R.attr.colorSurface.toColorResAttr())
        shapeRenderer.activatedColor = context.getColor(R.attr.colorSecondary.toColorResAttr())

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                invalidate()
            }
        }
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        // Detaches the callback from any earlier pager first, so that pager stops redrawing this
        // view.
        shapeRenderer.viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        shapeRenderer.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        val desiredHeight = suggestedMinimumHeight
        // resolveSize keeps the desired size when unspecified, caps it at an AT_MOST limit, and
        // takes an EXACTLY size as given.
        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The shapes fill the view inset by its padding.
        shapeRenderer.renderRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            w.toFloat() - paddingRight,
            h.toFloat() - paddingBottom
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        shapeRenderer.draw(canvas)
    }
}
