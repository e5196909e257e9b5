// Stand-in for MPAndroidChart: base of charts with x and y axes (bar, line, combined).
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private int mMaxVisibleCount = 100;
    private boolean mDrawGridBackground = false;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoomEnabled = true;
    /** Horizontal zoom (1 = whole x range visible) and the left end of the visible x range. */
    private float mScaleX = 1f;
    private float mVisibleXMin;
    private float mTouchStartX, mTouchLastX;
    private boolean mDragging;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleXEnabled || mScaleYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Sets the smallest zoom; the chart is zoomed in to it if it shows less. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleX = Math.max(1f, Math.max(mScaleX, scaleX));
        clampVisibleRange();
        invalidate();
    }

    public float getLowestVisibleX() {
        return Math.max(mXAxis.getAxisMinimum(), mVisibleXMin);
    }

    public float getHighestVisibleX() {
        return Math.min(mXAxis.getAxisMaximum(), mVisibleXMin + visibleXRange());
    }

    private float visibleXRange() {
        return (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) / mScaleX;
    }

    private void clampVisibleRange() {
        float max = mXAxis.getAxisMaximum() - visibleXRange();
        mVisibleXMin = Math.max(mXAxis.getAxisMinimum(), Math.min(mVisibleXMin, max));
    }

    /** Width of a bar in x units, 0 if the chart has no bars. */
    protected float barWidth() {
        if (mData instanceof BarData) {
            return ((BarData) mData).getBarWidth();
        }
        if (mData instanceof CombinedData && ((CombinedData) mData).getBarData() != null) {
            return ((CombinedData) mData).getBarData().getBarWidth();
        }
        return 0f;
    }

    /** Extra x range added on each side of the data. */
    protected float xRangePadding() {
        return 0f;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        float pad = xRangePadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        mVisibleXMin = mXAxis.getAxisMinimum();
        clampVisibleRange();
        invalidate();
    }

    /** x value to pixel. */
    public float getPixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        float range = visibleXRange();
        return r.left + (range == 0f ? 0f : (x - mVisibleXMin) / range * r.width());
    }

    /** y value on the given axis to pixel (with the y animation phase applied). */
    public float getPixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        RectF r = mViewPortHandler.getContentRect();
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        float value = axis.getAxisMinimum() + (y - axis.getAxisMinimum()) * mAnimator.getPhaseY();
        return r.bottom - (range == 0f ? 0f : (value - axis.getAxisMinimum()) / range * r.height());
    }

    private float maxLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (float v : axis.mEntries) {
            w = Math.max(w, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return w + dp(axis.getXOffset()) * 2f;
    }

    @Override
    protected void calculateOffsets() {
        float legend = legendHeight();
        boolean legendTop = mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP;
        float xLabel = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            xLabel = mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset()) * 2f;
            if (mXAxis.getLabelRotationAngle() != 0f) {
                xLabel += mTextPaint.getTextSize() * 3f * Math.abs((float) Math.sin(Math.toRadians(mXAxis.getLabelRotationAngle())));
            }
        }
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = dp(5f) + extraLeft() + maxLabelWidth(mAxisLeft);
        float right = dp(5f) + extraRight() + maxLabelWidth(mAxisRight);
        float top = dp(5f) + extraTop() + (xTop ? xLabel : 0f) + (legendTop ? legend : 0f);
        float bottom = dp(5f) + extraBottom() + (xTop ? 0f : xLabel) + (legendTop ? 0f : legend);
        mViewPortHandler.restrainViewPort(left, top, getWidth() - right, getHeight() - bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF r = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(r, mGridPaint);
        }
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawXAxis(canvas);

        int save = canvas.save();
        canvas.clipRect(r.left, r.top - dp(2f), r.right, r.bottom);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
        }
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = sets.get(i);
            if (set instanceof IBarDataSet && mRenderer == null) {
                drawBars(canvas, (IBarDataSet) set);
            } else if (set instanceof LineDataSet) {
                drawLine(canvas, (LineDataSet) set);
            }
        }
        if (mData.getEntryCount() <= mMaxVisibleCount) {
            for (int i = 0; i < sets.size(); i++) {
                drawValues(canvas, sets.get(i), i);
            }
        }
        canvas.restoreToCount(save);
        if (mHighlight != null) {
            drawHighlightLine(canvas);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(0.5f));
        for (float v : axis.mEntries) {
            float y = r.bottom - (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * r.height();
            if (axis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(axis.getGridColor());
                canvas.drawLine(r.left, y, r.right, y, mGridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mTextPaint.setTextSize(dp(axis.getTextSize()));
                mTextPaint.setColor(axis.getTextColor());
                mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? r.left - dp(axis.getXOffset()) : r.right + dp(axis.getXOffset());
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), x,
                        y - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(axis.getAxisLineColor());
            float x = left ? r.left : r.right;
            canvas.drawLine(x, r.top, x, r.bottom, mGridPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(0.5f));
        float[] entries = mXAxis.mEntries;
        for (int i = 0; i < entries.length; i++) {
            float v = entries[i];
            float x = getPixelX(v);
            if (x < r.left - 1f || x > r.right + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, r.top, x, r.bottom, mGridPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                float y = top ? r.top - dp(mXAxis.getYOffset()) : r.bottom + dp(mXAxis.getYOffset()) - mTextPaint.ascent();
                Paint.Align align = Paint.Align.CENTER;
                if (mXAxis.isAvoidFirstLastClippingEnabled() && i == 0) {
                    align = Paint.Align.LEFT;
                } else if (mXAxis.isAvoidFirstLastClippingEnabled() && i == entries.length - 1) {
                    align = Paint.Align.RIGHT;
                }
                if (mXAxis.getLabelRotationAngle() != 0f) {
                    int save = canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                    mTextPaint.setTextAlign(mXAxis.getLabelRotationAngle() < 0f ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(label, x, y, mTextPaint);
                    canvas.restoreToCount(save);
                } else {
                    mTextPaint.setTextAlign(align);
                    canvas.drawText(label, x, y, mTextPaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            float y = top ? r.top : r.bottom;
            canvas.drawLine(r.left, y, r.right, y, mGridPaint);
        }
    }

    /** Pixel rect of one bar (or of the part of a stacked bar from fromY to toY). */
    public RectF getBarRect(float x, float fromY, float toY, YAxis.AxisDependency dependency) {
        float half = barWidth() / 2f;
        float top = getPixelY(Math.max(fromY, toY), dependency);
        float bottom = getPixelY(Math.min(fromY, toY), dependency);
        return new RectF(getPixelX(x - half), top, getPixelX(x + half), bottom);
    }

    private void drawBars(Canvas canvas, IBarDataSet set) {
        List<Fill> fills = set.getFills();
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            RectF bar = getBarRect(e.getX(), 0f, e.getY(), set.getAxisDependency());
            if (fills != null && !fills.isEmpty()) {
                fills.get(i % fills.size()).applyTo(mRenderPaint, bar.top, bar.bottom);
            } else {
                mRenderPaint.setShader(null);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
            }
            canvas.drawRect(bar, mRenderPaint);
        }
        mRenderPaint.setShader(null);
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path line = new Path();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = getPixelX(e.getX());
            float y = getPixelY(e.getY(), set.getAxisDependency());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float dx = (x - prevX) * (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER ? 0.5f : set.getCubicIntensity() * 2f);
                line.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(x, prevY);
                line.lineTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this instanceof LineChart ? (LineChart) this : null)
                    : getAxis(set.getAxisDependency()).getAxisMinimum();
            float fillPx = getPixelY(fillY, set.getAxisDependency());
            Path fill = new Path(line);
            fill.lineTo(prevX, fillPx);
            fill.lineTo(getPixelX(set.getEntryForIndex(0).getX()), fillPx);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            int save = canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                RectF r = mViewPortHandler.getContentRect();
                drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                drawable.draw(canvas);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            canvas.restoreToCount(save);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor());
        canvas.drawPath(line, mRenderPaint);
        if (set.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = getPixelX(e.getX());
                float y = getPixelY(e.getY(), set.getAxisDependency());
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(4f), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, dp(2f), mRenderPaint);
                }
            }
        }
    }

    private void drawValues(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        IValueFormatter formatter = set.getValueFormatter();
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            String text = formatter != null
                    ? formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler)
                    : String.valueOf(e.getY());
            mTextPaint.setColor(set.getValueTextColor(i));
            canvas.drawText(text, getPixelX(e.getX()),
                    getPixelY(e.getY(), set.getAxisDependency()) - dp(4f), mTextPaint);
        }
    }

    private void drawHighlightLine(Canvas canvas) {
        IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (!(set instanceof LineDataSet)) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        float x = getPixelX(mHighlight.getX());
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(1f));
        mGridPaint.setColor(((LineDataSet) set).getHighLightColor());
        canvas.drawLine(x, r.top, x, r.bottom, mGridPaint);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            return null;
        }
        return new float[]{getPixelX(high.getX()), getPixelY(high.getY(), set.getAxisDependency())};
    }

    /** The highlight for the value nearest to a touch point, or null. */
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (mData == null || !mData.isHighlightEnabled()) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            RectF r = mViewPortHandler.getContentRect();
            float x = mVisibleXMin + (px - r.left) / r.width() * visibleXRange();
            Entry e = set.getEntryForXValue(x);
            if (e == null) {
                continue;
            }
            float dx = Math.abs(getPixelX(e.getX()) - px);
            float dy = Math.abs(getPixelY(e.getY(), set.getAxisDependency()) - py);
            float distance = dx * 4f + dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = mTouchLastX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mTouchStartX) > dp(8f)) {
                    mDragging = true;
                }
                if (mDragging && mDragEnabled && mScaleX > 1f) {
                    RectF r = mViewPortHandler.getContentRect();
                    mVisibleXMin -= (event.getX() - mTouchLastX) / r.width() * visibleXRange();
                    clampVisibleRange();
                    invalidate();
                } else if (mDragging && mDragEnabled && mHighlight != null) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                }
                mTouchLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && isHighlightPerTapEnabled()) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && mHighlight != null && h.getX() == mHighlight.getX()
                            && h.getDataSetIndex() == mHighlight.getDataSetIndex()) {
                        h = null;
                    }
                    highlightValue(h, true);
                }
                return true;
            default:
                return true;
        }
    }
}
