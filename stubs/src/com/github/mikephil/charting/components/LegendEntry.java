// Stand-in for MPAndroidChart: one legend item.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LegendEntry {

    /**
     * Ignores every argument, while MPAndroidChart's version stores them in public fields.
     */
    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth,
                       DashPathEffect formLineDashEffect, int formColor) {
    }
}
