// Small stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no
// registry serves: only the classes and members this app calls, written from those calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;
import android.view.View;

/**
 * The chart's content area (the view less its offsets) and the zoom and pan applied to it. A
 * scale of 1 shows the whole content; panning never moves the content's edges inside the area.
 */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX;
    private float mTransY;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    /** Sets the content area as the chart less the given offsets, in pixels. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
        limitTransAndScale();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public boolean hasChartDimens() {
        return mContentRect.width() > 0 && mContentRect.height() > 0;
    }

    /** Zooms by the given factors, keeping the pixel (x, y) in place. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The point's place in the unzoomed content, then the translation that keeps it at x, y.
        float baseX = (x - mContentRect.left - mTransX) / mScaleX;
        float baseY = (y - mContentRect.top - mTransY) / mScaleY;
        mScaleX *= scaleX;
        mScaleY *= scaleY;
        mTransX = x - mContentRect.left - baseX * mScaleX;
        mTransY = y - mContentRect.top - baseY * mScaleY;
        limitTransAndScale();
    }

    public void fitScreen() {
        mScaleX = 1f;
        mScaleY = 1f;
        mTransX = 0f;
        mTransY = 0f;
    }

    public boolean isFullyZoomedOut() {
        return mScaleX <= 1f && mScaleY <= 1f;
    }

    /**
     * Pans so that the pixel pts[0], pts[1] comes to the content's left and top edges (callers
     * subtract the distance from those edges at which they want it), then redraws the view.
     */
    public void centerViewPort(float[] pts, View view) {
        mTransX -= pts[0] - mContentRect.left;
        mTransY -= pts[1] - mContentRect.top;
        limitTransAndScale();
        view.invalidate();
    }

    /** Applies the zoom and pan to a pixel x of the unzoomed content. */
    float touchX(float x) {
        return mContentRect.left + (x - mContentRect.left) * mScaleX + mTransX;
    }

    float touchY(float y) {
        return mContentRect.top + (y - mContentRect.top) * mScaleY + mTransY;
    }

    private void limitTransAndScale() {
        mScaleX = Math.max(1f, mScaleX);
        mScaleY = Math.max(1f, mScaleY);
        mTransX = Math.min(0f, Math.max(mTransX, -(mScaleX - 1f) * mContentRect.width()));
        mTransY = Math.min(0f, Math.max(mTransY, -(mScaleY - 1f) * mContentRect.height()));
    }
}
