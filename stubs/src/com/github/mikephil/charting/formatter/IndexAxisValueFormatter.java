// Stand-in for MPAndroidChart: axis formatter that maps an index to a label (none by default).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Always empty in this stub; the library's formatter returns the label at the rounded
        // index when it is built with labels.
        return "";
    }
}
