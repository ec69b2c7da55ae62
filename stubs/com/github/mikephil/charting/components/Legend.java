// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served by Maven Central):
// the list of data set labels (drawn only when enabled).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
