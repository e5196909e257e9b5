// Stand-in for MPAndroidChart: the renderer of stacked bars, one color per stack part; draws nothing.
package com.github.mikephil.charting.custom;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class OrderSourceRenderer extends RadiusBarRender {

    public OrderSourceRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                               float leftTop, float leftBottom, float rightTop, float rightBottom) {
        super(chart, animator, viewPortHandler, leftTop, leftBottom, rightTop, rightBottom);
    }
}
