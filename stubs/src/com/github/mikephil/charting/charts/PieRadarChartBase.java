// Stand-in for MPAndroidChart: base of round charts that can be rotated by touch.
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;
    private float mTouchStartAngle;
    private float mStartRotation;
    private boolean mMoved;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Angle of a point around the chart's center, 0 at the right, clockwise. */
    protected float angleOf(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        double angle = Math.toDegrees(Math.atan2(y - r.centerY(), x - r.centerX()));
        return (float) ((angle + 360d) % 360d);
    }

    /** Called for a tap (not a rotation) at the given point. */
    protected abstract void onTap(float x, float y);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartAngle = angleOf(event.getX(), event.getY());
                mStartRotation = mRotationAngle;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = angleOf(event.getX(), event.getY()) - mTouchStartAngle;
                if (Math.abs(delta) > 3f) {
                    mMoved = true;
                }
                if (mMoved && mRotationEnabled) {
                    setRotationAngle(mStartRotation + delta);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved && isHighlightPerTapEnabled()) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }
}
