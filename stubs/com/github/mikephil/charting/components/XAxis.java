// Small stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no
// registry serves: only the classes and members this app calls, written from those calls.
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {
}
