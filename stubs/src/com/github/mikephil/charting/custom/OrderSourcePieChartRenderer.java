// Stand-in for MPAndroidChart: draws the pie's values outside the slices on two-part lines.
package com.github.mikephil.charting.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class OrderSourcePieChartRenderer extends DataRenderer {
    private final PieChart mChart;

    public OrderSourcePieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) {
            return;
        }
        IPieDataSet set = data.getDataSet();
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        PieDataSet pieSet = set instanceof PieDataSet ? (PieDataSet) set : null;
        float part1Offset = pieSet != null ? pieSet.getValueLinePart1OffsetPercentage() / 100f : 0.75f;
        float part1 = pieSet != null ? pieSet.getValueLinePart1Length() : 0.3f;
        float part2 = pieSet != null ? pieSet.getValueLinePart2Length() : 0.4f;
        boolean lineInValueColor = pieSet != null && pieSet.isUseValueColorForLine();
        float density = mChart.getResources().getDisplayMetrics().density;
        RectF box = mChart.getCircleBox();
        float radius = mChart.getRadius();
        float[] angles = mChart.getDrawAngles();
        float sum = data.getYValueSum();
        IValueFormatter formatter = set.getValueFormatter();
        mValuePaint.setTextSize(set.getValueTextSize() * density);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(density);
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < angles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(angle + angles[i] / 2f);
            angle += angles[i];
            if (angles[i] == 0f) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float x0 = box.centerX() + cos * radius * part1Offset;
            float y0 = box.centerY() + sin * radius * part1Offset;
            float x1 = box.centerX() + cos * radius * (1f + part1);
            float y1 = box.centerY() + sin * radius * (1f + part1);
            float x2 = x1 + (cos >= 0f ? 1f : -1f) * radius * part2;
            mRenderPaint.setColor(lineInValueColor ? set.getColor(i) : set.getValueTextColor(i));
            c.drawLine(x0, y0, x1, y1, mRenderPaint);
            c.drawLine(x1, y1, x2, y1, mRenderPaint);
            float value = mChart.isUsePercentValuesEnabled() && sum != 0f ? e.getY() / sum * 100f : e.getY();
            String text = formatter != null ? formatter.getFormattedValue(value, e, 0, mViewPortHandler) : String.valueOf(value);
            mValuePaint.setColor(set.getValueTextColor(i));
            mValuePaint.setTextAlign(cos >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
            String[] lines = text.split("\n");
            float lineHeight = mValuePaint.getFontSpacing();
            float y = y1 - (lines.length - 1) * lineHeight / 2f - (mValuePaint.ascent() + mValuePaint.descent()) / 2f;
            float x = x2 + (cos >= 0f ? 1f : -1f) * 2f * density;
            for (String line : lines) {
                c.drawText(line, x, y, mValuePaint);
                y += lineHeight;
            }
        }
    }
}
