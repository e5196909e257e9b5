// Stand-in for MPAndroidChart: draws bars with rounded corners.
package com.github.mikephil.charting.custom;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class RadiusBarRender extends DataRenderer {
    protected final BarChart mChart;
    /** Corner radii in dp. */
    private final float mLeftTop, mLeftBottom, mRightTop, mRightBottom;

    public RadiusBarRender(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                           float leftTop, float leftBottom, float rightTop, float rightBottom) {
        super(animator, viewPortHandler);
        mChart = chart;
        mLeftTop = leftTop;
        mLeftBottom = leftBottom;
        mRightTop = rightTop;
        mRightBottom = rightBottom;
    }

    /** Path of a bar rect with this renderer's corners (top corners rounded only if roundTop). */
    protected Path roundedBar(RectF bar, boolean roundTop, boolean roundBottom) {
        float density = mChart.getResources().getDisplayMetrics().density;
        float max = Math.min(bar.width(), bar.height()) / 2f;
        float lt = roundTop ? Math.min(mLeftTop * density, max) : 0f;
        float rt = roundTop ? Math.min(mRightTop * density, max) : 0f;
        float rb = roundBottom ? Math.min(mRightBottom * density, max) : 0f;
        float lb = roundBottom ? Math.min(mLeftBottom * density, max) : 0f;
        Path path = new Path();
        path.addRoundRect(bar, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        return path;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            List<Fill> fills = set.getFills();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = mChart.getBarRect(e.getX(), 0f, e.getY(), set.getAxisDependency());
                if (fills != null && !fills.isEmpty()) {
                    fills.get(i % fills.size()).applyTo(mRenderPaint, bar.top, bar.bottom);
                } else {
                    mRenderPaint.setShader(null);
                    mRenderPaint.setColor(set.getColor(i));
                }
                c.drawPath(roundedBar(bar, e.getY() >= 0f, e.getY() < 0f), mRenderPaint);
            }
        }
        mRenderPaint.setShader(null);
    }
}
