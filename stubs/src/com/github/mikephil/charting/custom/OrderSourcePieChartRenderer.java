// Stand-in for MPAndroidChart: the renderer of the pie's values outside the slices; draws nothing.
package com.github.mikephil.charting.custom;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class OrderSourcePieChartRenderer extends DataRenderer {

    public OrderSourcePieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    }
}
