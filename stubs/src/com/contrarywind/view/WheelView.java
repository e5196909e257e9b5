// Stand-in for WheelView (com.contrarywind), which no registry here serves.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A wheel of the adapter's items, shown with the platform's number picker.
 */
public class WheelView extends NumberPicker {

    private OnItemSelectedListener mListener;
    private String mLabel = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mListener != null) {
                mListener.onItemSelected(newVal);
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            values[i] = (item == null ? "" : item.toString()) + mLabel;
        }
        int current = Math.min(getValue(), values.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(current);
    }

    public void setLabel(String label) {
        // Takes effect only at the next setAdapter, which adds the label into each item's text.
        // The library's WheelView draws the label at draw time instead.
        mLabel = label == null ? "" : label;
    }

    public void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }
}
