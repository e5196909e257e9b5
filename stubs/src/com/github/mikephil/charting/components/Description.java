// Stand-in for MPAndroidChart: the chart's description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
