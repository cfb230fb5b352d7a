// Small stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no
// registry serves: only the classes and members this app calls, written from those calls.
package com.github.mikephil.charting.animation;

/**
 * Animation phases of a chart. This stand-in runs no animation, so the phase is always complete.
 */
public class ChartAnimator {
    private final float mPhaseY = 1f;

    /** Share of each y value drawn, from 0 to 1. */
    public float getPhaseY() {
        return mPhaseY;
    }
}
