/*
 * Draws text centred on a point and configures a TextPaint from a themed text appearance, so that
 * custom views can size and place their labels.
 */
package com.talvelix.alfin.ui.core.ext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import com.talvelix.core.res.AttrRes
import com.talvelix.core.res.toFontRes
import com.talvelix.core.ui.ext.dpToPx
import com.talvelix.core.ui.ext.getFont
import com.talvelix.core.ui.ext.themeAttribute

fun Canvas.drawCenteredText(text: String, x: Float, y: Float, paint: TextPaint) {
    // Alignment is forced to LEFT so that the manual x offset is not added to a centred alignment;
    // the caller's paint keeps this change.
    paint.textAlign = Paint.Align.LEFT
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    val x = x - bounds.exactCenterX()
    // Vertical centring uses the bounds of "H", so descenders do not shift the text: with top -10
    // and bottom 0, the baseline lands at y + 5.
    paint.getTextBounds("H", 0, 1, bounds)
    drawText(text, x, y + bounds.exactCenterY() - bounds.top, paint)
}

fun TextPaint.setTextAppearance(context: Context, attrRes: AttrRes) {
    // obtainStyledAttributes expects attributes in ascending order, so each value is read at its
    // position in the sorted array.
    val textAppearanceAttrs = intArrayOf(
        android.R.attr.fontFamily,
        android.R.attr.textSize,
        android.R.attr.letterSpacing
    )
        .sortedArray()
    val array = context.obtainStyledAttributes(
        context.themeAttribute(attrRes),
        textAppearanceAttrs
    )

    typeface = context.getFont(
        array
            .getResourceId(textAppearanceAttrs.indexOf(android.R.attr.fontFamily), 0)
            .toFontRes()
    )
    textSize = array.getDimensionPixelSize(
        textAppearanceAttrs.indexOf(android.R.attr.textSize),
        12.dpToPx
    ).toFloat()
    letterSpacing = array.getFloat(
        textAppearanceAttrs.indexOf(android.R.attr.letterSpacing),
        0f
    )
    array.recycle()
}
