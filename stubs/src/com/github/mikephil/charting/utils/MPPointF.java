// Stand-in for MPAndroidChart: a point in chart or pixel coordinates.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public MPPointF(float x, float y) {
    }
}
