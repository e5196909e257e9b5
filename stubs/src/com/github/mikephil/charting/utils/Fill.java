// Stand-in for MPAndroidChart: a solid or vertical-gradient fill for bars.
package com.github.mikephil.charting.utils;

public class Fill {

    public Fill(int startColor, int endColor) {
    }

    public Fill(int[] gradientColors) {
    }
}
