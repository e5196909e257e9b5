// Stand-in for MPAndroidChart: chart showing bar and line data together.
package com.github.mikephil.charting.custom.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.CombinedData;

public class YxCombinedChart extends BarLineChartBase<CombinedData> {

    public YxCombinedChart(Context context) {
        super(context, null, 0);
    }

    public YxCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public YxCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
