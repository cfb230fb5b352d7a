// Small stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no
// registry serves: only the classes and members this app calls, written from those calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/** What a renderer reads from a line data set. */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    LineDataSet.Mode getMode();
}
