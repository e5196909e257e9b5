// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener timeSelectListener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final int[] current = new int[FIELDS.length];
    private final int[] low = new int[FIELDS.length];
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    /**
     * The library builds this view from PickerOptions through TimePickerBuilder, but this stub
     * takes the settings directly. Both range calendars must be non-null here because refresh
     * reads them, whereas the library falls back to a default year range when none is set.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, Calendar date) {
        super(context);
        this.timeSelectListener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        Calendar selected = date != null ? date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            current[i] = selected.get(FIELDS[i]);
            final int index = i;
            WheelView wheel = addWheel();
            wheel.setLabel(LABELS[i]);
            wheel.setOnItemSelectedListener(item -> {
                current[index] = low[index] + item;
                refresh(index + 1);
            });
            wheel.setVisibility(type == null || i >= type.length || type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        refresh(0);
    }

    /** Recomputes the allowed range of each wheel from {@code from} on, given the choice above it. */
    private void refresh(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= current[j] == startDate.get(FIELDS[j]);
                atEnd &= current[j] == endDate.get(FIELDS[j]);
            }
            int min = atStart ? startDate.get(FIELDS[i]) : (FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
            int max = atEnd ? endDate.get(FIELDS[i]) : maxOf(i);
            max = Math.max(min, Math.min(max, maxOf(i)));
            current[i] = Math.max(min, Math.min(max, current[i]));
            low[i] = min;
            int shift = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            wheels[i].setAdapter(new NumericWheelAdapter(min + shift, max + shift));
            wheels[i].setCurrentItem(current[i] - min);
        }
    }

    private int maxOf(int index) {
        switch (FIELDS[index]) {
            case Calendar.YEAR:
                return endDate.get(Calendar.YEAR);
            case Calendar.MONTH:
                return 11;
            case Calendar.DAY_OF_MONTH:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(current[0], current[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(current[0], current[1], current[2], current[3], current[4], current[5]);
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(calendar.getTime(), v);
        }
    }
}
