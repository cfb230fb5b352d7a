// Small stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no
// registry serves: only the classes and members this app calls, written from those calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns values into pixels: the axes' ranges span the content area (y growing upwards), then the
 * zoom and pan of the view port apply.
 */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Takes the ranges of the given axes; an empty range counts as 1 so that nothing divides by 0. */
    public void prepare(AxisBase xAxis, AxisBase yAxis) {
        mXMin = xAxis.getAxisMinimum();
        mXRange = xAxis.getAxisMaximum() - mXMin;
        if (mXRange == 0f) {
            mXRange = 1f;
        }
        mYMin = yAxis.getAxisMinimum();
        mYRange = yAxis.getAxisMaximum() - mYMin;
        if (mYRange == 0f) {
            mYRange = 1f;
        }
    }

    /** Replaces each x, y pair of values in pts by its pixel position. */
    public void pointValuesToPixel(float[] pts) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float x = content.left + (pts[i] - mXMin) / mXRange * content.width();
            float y = content.bottom - (pts[i + 1] - mYMin) / mYRange * content.height();
            pts[i] = mViewPortHandler.touchX(x);
            pts[i + 1] = mViewPortHandler.touchY(y);
        }
    }
}
