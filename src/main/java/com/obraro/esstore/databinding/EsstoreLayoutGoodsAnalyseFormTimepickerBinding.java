/*
 * Collects typed references to the date-time picker layout: six WheelView columns, a nested
 * LinearLayout, and three text views for title, cancel and confirm. The inflate overloads inflate
 * the layout and pass the root to bind. bind resolves all ten children in a fixed order, which
 * follows the field names rather than their position on screen, and throws on the first one
 * missing. The binding only stores the views; setting up the wheels is left to the caller.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;
import com.obraro.esstore.ui.widget.pickerview.WheelView;

/** Binding for {@code esstore_layout_goods_analyse_form_timepicker}. */
public final class EsstoreLayoutGoodsAnalyseFormTimepickerBinding implements ViewBinding {

    /**
     * Unlike several sibling bindings, this layout's root is a LinearLayout, so getRoot returns
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each WheelView is stored as found; the binding configures none of them.
     */
    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    /**
     * A child LinearLayout found by id, kept as a field separate from the root.
     */
    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvPickerViewTitle;

    @NonNull
    public final WheelView year;

    /**
     * bind passes arguments by position, and six of them share the WheelView type, so swapping two
     * of those parameters still compiles but binds the wrong wheel to a field.
     */
    private EsstoreLayoutGoodsAnalyseFormTimepickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull WheelView day,
            @NonNull WheelView hour,
            @NonNull WheelView min,
            @NonNull WheelView month,
            @NonNull WheelView second,
            @NonNull LinearLayout timepicker,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvPickerViewTitle,
            @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvPickerViewTitle = tvPickerViewTitle;
        this.year = year;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsstoreLayoutGoodsAnalyseFormTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsstoreLayoutGoodsAnalyseFormTimepickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies only layout parameters; attaching happens by hand so bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.esstore_layout_goods_analyse_form_timepicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsstoreLayoutGoodsAnalyseFormTimepickerBinding bind(@NonNull View rootView) {
        // Ten lookups run in the order day, hour, min, month, second, timepicker, tvCancel,
        // tvConfirm, tvPickerViewTitle, year; e.g. if only year is absent, nine lookups succeed,
        // idx ends as R.id.year and the message names year.
        int idx = R.id.day;
        WheelView day = rootView.findViewById(idx);
        if (day != null) {
            idx = R.id.hour;
            WheelView hour = rootView.findViewById(idx);
            if (hour != null) {
                idx = R.id.min;
                WheelView min = rootView.findViewById(idx);
                if (min != null) {
                    idx = R.id.month;
                    WheelView month = rootView.findViewById(idx);
                    if (month != null) {
                        idx = R.id.second;
                        WheelView second = rootView.findViewById(idx);
                        if (second != null) {
                            idx = R.id.timepicker;
                            LinearLayout timepicker = rootView.findViewById(idx);
                            if (timepicker != null) {
                                idx = R.id.tvCancel;
                                TextView tvCancel = rootView.findViewById(idx);
                                if (tvCancel != null) {
                                    idx = R.id.tvConfirm;
                                    TextView tvConfirm = rootView.findViewById(idx);
                                    if (tvConfirm != null) {
                                        idx = R.id.tvPickerViewTitle;
                                        TextView tvPickerViewTitle = rootView.findViewById(idx);
                                        if (tvPickerViewTitle != null) {
                                            idx = R.id.year;
                                            WheelView year = rootView.findViewById(idx);
                                            if (year != null) {
                                                // Reached only after all ten lookups returned
                                                // non-null; the root must itself be a LinearLayout
                                                // for the cast to succeed.
                                                return new EsstoreLayoutGoodsAnalyseFormTimepickerBinding(
                                                        (LinearLayout) rootView,
                                                        day,
                                                        hour,
                                                        min,
                                                        month,
                                                        second,
                                                        timepicker,
                                                        tvCancel,
                                                        tvConfirm,
                                                        tvPickerViewTitle,
                                                        year);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // idx still holds the id of the lookup that returned null, which getResourceName turns
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
