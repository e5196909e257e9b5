// Stand-in for MPAndroidChart: pie chart data (one data set).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    public IPieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        IPieDataSet set = getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }

    /** A pie highlight's x is the index of the slice. */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        IPieDataSet set = getDataSet();
        return set != null ? set.getEntryForIndex((int) h.getX()) : null;
    }
}
