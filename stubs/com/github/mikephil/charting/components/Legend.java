// Small stand-in for the chart library com.github.mikephil.charting (MPAndroidChart), which no
// registry serves: only the classes and members this app calls, written from those calls.
package com.github.mikephil.charting.components;

/** The legend of a chart; this stand-in draws none, which is what the app asks for. */
public class Legend extends ComponentBase {
}
