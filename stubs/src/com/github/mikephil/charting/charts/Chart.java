// Stand-in for MPAndroidChart: base of all chart views; holds data, components, marker and highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(a -> postInvalidateOnAnimation());
    protected DataRenderer mRenderer;
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDrawMarkers = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    /** Recomputes everything that depends on the data. */
    public abstract void notifyDataSetChanged();

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    protected boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    /** Older name of {@link #setDrawMarkers(boolean)}. */
    public void setDrawMarkerViews(boolean enabled) {
        setDrawMarkers(enabled);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Highlights the value (null clears the highlight), refreshes the marker and tells the listener if asked. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            e = mData.getEntryForHighlight(high);
        }
        mHighlight = e != null ? high : null;
        if (e != null && mMarker != null) {
            mMarker.refreshContent(e, high);
        }
        if (callListener && mSelectionListener != null) {
            if (e != null) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /** Highlights the first of the given values without calling the listener; null clears. */
    public void highlightValues(Highlight[] highs) {
        highlightValue(highs != null && highs.length > 0 ? highs[0] : null, false);
    }

    protected float extraLeft() {
        return dp(mExtraLeftOffset);
    }

    protected float extraTop() {
        return dp(mExtraTopOffset);
    }

    protected float extraRight() {
        return dp(mExtraRightOffset);
    }

    protected float extraBottom() {
        return dp(mExtraBottomOffset);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            canvas.drawText(mNoDataText != null ? mNoDataText : "", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        if (mDescription != null && mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(mDescription.getXOffset()),
                    getHeight() - dp(mDescription.getYOffset()), mTextPaint);
        }
        if (mHighlight != null && mDrawMarkers && mMarker != null) {
            float[] pos = getMarkerPosition(mHighlight);
            if (pos != null) {
                mMarker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** Sets the content rect inside the view. */
    protected abstract void calculateOffsets();

    protected abstract void drawChart(Canvas canvas);

    /** Pixel position of a highlighted value, or null. */
    protected abstract float[] getMarkerPosition(Highlight high);

    /** Height the legend takes at the top or bottom, 0 if none. */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || legendEntries().isEmpty()) {
            return 0f;
        }
        return dp(Math.max(mLegend.getTextSize(), mLegend.getFormSize())) + dp(mLegend.getYOffset()) * 2f;
    }

    protected List<LegendEntry> legendEntries() {
        if (mLegend.getCustom() != null) {
            return mLegend.getCustom();
        }
        List<LegendEntry> entries = new ArrayList<>();
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                entries.add(new LegendEntry(set.getLabel(), mLegend.getForm(), Float.NaN, Float.NaN,
                        null, set.getColor()));
            }
        }
        return entries;
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<LegendEntry> entries = legendEntries();
        if (entries.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(mLegend.getFormSize());
        float formToText = dp(mLegend.getFormToTextSpace());
        float space = dp(mLegend.getXEntrySpace());
        float total = 0f;
        for (LegendEntry e : entries) {
            total += formSize + formToText + mTextPaint.measureText(e.label != null ? e.label : "") + space;
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - total - dp(mLegend.getXOffset());
                break;
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            default:
                x = dp(mLegend.getXOffset());
        }
        float lineHeight = Math.max(dp(mLegend.getTextSize()), formSize);
        float centerY = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(mLegend.getYOffset()) + lineHeight / 2f
                : getHeight() - dp(mLegend.getYOffset()) - lineHeight / 2f;
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LegendEntry e : entries) {
            formPaint.setColor(e.formColor);
            Legend.LegendForm form = e.form == null || e.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : e.form;
            float size = Float.isNaN(e.formSize) ? formSize : dp(e.formSize);
            if (form == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2f, centerY, size / 2f, formPaint);
            } else if (form != Legend.LegendForm.NONE && form != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, formPaint);
            }
            x += size + formToText;
            mTextPaint.setColor(mLegend.getTextColor());
            String label = e.label != null ? e.label : "";
            canvas.drawText(label, x, centerY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            x += mTextPaint.measureText(label) + space;
        }
    }
}
