// Stand-in for MPAndroidChart: draws stacked bars, one color per stack part, the top part rounded.
package com.github.mikephil.charting.custom;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class OrderSourceRenderer extends RadiusBarRender {

    public OrderSourceRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                               float leftTop, float leftBottom, float rightTop, float rightBottom) {
        super(chart, animator, viewPortHandler, leftTop, leftBottom, rightTop, rightBottom);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                int top = vals.length - 1;
                while (top > 0 && vals[top] == 0f) {
                    top--;
                }
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    if (vals[k] == 0f) {
                        continue;
                    }
                    RectF part = mChart.getBarRect(e.getX(), base, base + vals[k], set.getAxisDependency());
                    mRenderPaint.setShader(null);
                    mRenderPaint.setColor(set.getColor(k));
                    c.drawPath(roundedBar(part, k == top, false), mRenderPaint);
                    base += vals[k];
                }
            }
        }
    }
}
