// Stand-in for MPAndroidChart: pie (donut) chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mUsePercentValues = false;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawEntryLabels = true;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text != null ? text : "";
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public int getTransparentCircleAlpha() {
        return mTransparentCircleAlpha;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** One legend item per slice. */
    @Override
    protected List<LegendEntry> legendEntries() {
        if (mLegend.getCustom() != null || mData == null || mData.getDataSet() == null) {
            return super.legendEntries();
        }
        IPieDataSet set = mData.getDataSet();
        List<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), mLegend.getForm(), Float.NaN, Float.NaN,
                    null, set.getColor(i)));
        }
        return entries;
    }

    @Override
    protected void calculateOffsets() {
        float legend = legendHeight();
        boolean legendTop = mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP;
        float left = extraLeft() + dp(5f);
        float top = extraTop() + dp(5f) + (legendTop ? legend : 0f);
        float right = getWidth() - extraRight() - dp(5f);
        float bottom = getHeight() - extraBottom() - dp(5f) - (legendTop ? 0f : legend);
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    /** The square the pie is drawn in. */
    public RectF getCircleBox() {
        RectF r = mViewPortHandler.getContentRect();
        float radius = getRadius();
        return new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
    }

    public float getRadius() {
        RectF r = mViewPortHandler.getContentRect();
        float radius = Math.min(r.width(), r.height()) / 2f;
        IPieDataSet set = mData != null ? mData.getDataSet() : null;
        if (set instanceof PieDataSet && set.isDrawValuesEnabled()
                && ((PieDataSet) set).getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            // leave room for the value lines and labels around the pie
            PieDataSet pieSet = (PieDataSet) set;
            radius = Math.min(r.height() / 2f / (1f + pieSet.getValueLinePart1Length()),
                    r.width() / 2f / (1f + pieSet.getValueLinePart1Length() + pieSet.getValueLinePart2Length() + 0.6f));
        }
        return radius;
    }

    /** Sweep angle of each slice, scaled by the y animation phase. */
    public float[] getDrawAngles() {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f * mAnimator.getPhaseY();
        }
        return angles;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        RectF box = getCircleBox();
        float[] angles = getDrawAngles();
        float angle = getRotationAngle();
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, angles[i], true, mSlicePaint);
            angle += angles[i];
        }
        float radius = getRadius();
        if (mDrawHole) {
            mSlicePaint.setColor(mTransparentCircleColor);
            mSlicePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * mHoleRadiusPercent / 100f, mSlicePaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mCenterTextPaint.setTextSize(dp(12f));
            mCenterTextPaint.setColor(Color.BLACK);
            int width = (int) Math.max(1f, radius * mHoleRadiusPercent / 100f * 1.4f);
            StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int save = canvas.save();
            canvas.translate(box.centerX() - width / 2f, box.centerY() - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        int index = (int) high.getX();
        float[] angles = getDrawAngles();
        if (index < 0 || index >= angles.length) {
            return null;
        }
        float angle = getRotationAngle();
        for (int i = 0; i < index; i++) {
            angle += angles[i];
        }
        double mid = Math.toRadians(angle + angles[index] / 2f);
        RectF box = getCircleBox();
        float r = getRadius() * 0.75f;
        return new float[]{box.centerX() + (float) Math.cos(mid) * r, box.centerY() + (float) Math.sin(mid) * r};
    }

    @Override
    protected void onTap(float x, float y) {
        RectF box = getCircleBox();
        float dx = x - box.centerX();
        float dy = y - box.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        Highlight h = null;
        if (mData.isHighlightEnabled() && distance <= getRadius()
                && (!mDrawHole || distance >= getRadius() * mHoleRadiusPercent / 100f)) {
            float tapped = ((angleOf(x, y) - getRotationAngle()) % 360f + 360f) % 360f;
            float[] angles = getDrawAngles();
            float start = 0f;
            for (int i = 0; i < angles.length; i++) {
                if (tapped >= start && tapped < start + angles[i]) {
                    PieEntry e = mData.getDataSet().getEntryForIndex(i);
                    h = new Highlight(i, e.getY(), 0);
                    break;
                }
                start += angles[i];
            }
        }
        if (h != null && mHighlight != null && h.getX() == mHighlight.getX()) {
            h = null;
        }
        highlightValue(h, true);
    }
}
