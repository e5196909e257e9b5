// Stand-in for MPAndroidChart: bar chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars = false;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Ignored here; MPAndroidChart then draws shadows behind the bars.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public boolean isFitBars() {
        return mFitBars;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }
}
