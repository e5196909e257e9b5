// Stand-in for MPAndroidChart: the renderer of bars with rounded corners; draws nothing.
package com.github.mikephil.charting.custom;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadiusBarRender extends DataRenderer {

    public RadiusBarRender(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                           float leftTop, float leftBottom, float rightTop, float rightBottom) {
    }
}
