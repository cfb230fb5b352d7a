// Small stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no
// registry serves: only the classes and members this app calls, written from those calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/** What a line renderer reads from its chart. */
public interface LineDataProvider {
    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
