// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    protected final WheelView wvOption1;
    protected final WheelView wvOption2;
    protected final WheelView wvOption3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.optionsSelectListener = listener;
        wvOption1 = addWheel();
        wvOption2 = addWheel();
        wvOption3 = addWheel();
        wvOption1.setOnItemSelectedListener(index -> {
            refreshOption2(0);
            refreshOption3(0);
        });
        wvOption2.setOnItemSelectedListener(index -> refreshOption3(0));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wvOption1.setAdapter(createAdapter(options1Items == null ? Collections.<T>emptyList() : options1Items));
        wvOption1.setCurrentItem(0);
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refreshOption2(0);
        refreshOption3(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wvOption1.setCurrentItem(option1);
        refreshOption2(option2);
        refreshOption3(option3);
    }

    /** The adapter that shows one level's items; items are shown by their text. */
    protected WheelAdapter<T> createAdapter(List<T> items) {
        return new ArrayWheelAdapter<>(items);
    }

    private void refreshOption2(int selected) {
        if (options2Items == null) {
            return;
        }
        int i1 = wvOption1.getCurrentItem();
        List<T> items = i1 < options2Items.size() ? options2Items.get(i1) : null;
        wvOption2.setAdapter(createAdapter(items == null ? Collections.<T>emptyList() : items));
        wvOption2.setCurrentItem(selected);
    }

    private void refreshOption3(int selected) {
        if (options3Items == null) {
            return;
        }
        int i1 = wvOption1.getCurrentItem();
        int i2 = wvOption2.getCurrentItem();
        List<List<T>> level = i1 < options3Items.size() ? options3Items.get(i1) : null;
        List<T> items = level != null && i2 < level.size() ? level.get(i2) : null;
        wvOption3.setAdapter(createAdapter(items == null ? Collections.<T>emptyList() : items));
        wvOption3.setCurrentItem(selected);
    }

    @Override
    protected void onSubmit(View v) {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(),
                    options2Items == null ? 0 : wvOption2.getCurrentItem(),
                    options3Items == null ? 0 : wvOption3.getCurrentItem(), v);
        }
    }
}
