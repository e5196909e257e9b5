// Stand-in for MPAndroidChart: the chart's content area inside the view (the stand-in lays out nothing).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
