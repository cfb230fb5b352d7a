// Small stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no
// registry serves: only the classes and members this app calls, written from those calls.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each data set of a line chart as a stroked path through its points: straight segments,
 * or smooth cubic curves for Mode.CUBIC_BEZIER.
 */
public class LineChartRenderer {
    protected LineDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.STROKE);
    }

    /** The paint lines are drawn with; a shader set on it colors every line. */
    public Paint getPaintRender() {
        return mRenderPaint;
    }

    public void drawData(Canvas c) {
        for (ILineDataSet dataSet : mChart.getLineData().getDataSets()) {
            if (dataSet.getEntryCount() > 0) {
                drawDataSet(c, dataSet);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        // Widths are given in dp.
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth() * Resources.getSystem().getDisplayMetrics().density);
        mRenderPaint.setPathEffect(null);
        if (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
            drawCubicBezier(c, dataSet);
        } else {
            drawLinear(c, dataSet);
        }
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        float[] pts = toPixels(dataSet);
        mPath.reset();
        mPath.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            mPath.lineTo(pts[i], pts[i + 1]);
        }
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(mPath, mRenderPaint);
    }

    /**
     * Joins each pair of points with a cubic curve whose control points follow the slope through
     * the neighbouring points (a Catmull-Rom spline), so the line passes through every point.
     */
    protected void drawCubicBezier(Canvas c, ILineDataSet dataSet) {
        float[] pts = toPixels(dataSet);
        int count = pts.length / 2;
        mPath.reset();
        mPath.moveTo(pts[0], pts[1]);
        for (int i = 1; i < count; i++) {
            int before = Math.max(i - 2, 0);
            int after = Math.min(i + 1, count - 1);
            float c1x = pts[2 * (i - 1)] + (pts[2 * i] - pts[2 * before]) / 6f;
            float c1y = pts[2 * (i - 1) + 1] + (pts[2 * i + 1] - pts[2 * before + 1]) / 6f;
            float c2x = pts[2 * i] - (pts[2 * after] - pts[2 * (i - 1)]) / 6f;
            float c2y = pts[2 * i + 1] - (pts[2 * after + 1] - pts[2 * (i - 1) + 1]) / 6f;
            mPath.cubicTo(c1x, c1y, c2x, c2y, pts[2 * i], pts[2 * i + 1]);
        }
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(mPath, mRenderPaint);
    }

    /** The set's points as pixels, y scaled by the animation phase. */
    private float[] toPixels(ILineDataSet dataSet) {
        float[] pts = new float[dataSet.getEntryCount() * 2];
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry entry = dataSet.getEntryForIndex(i);
            pts[2 * i] = entry.getX();
            pts[2 * i + 1] = entry.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }
}
