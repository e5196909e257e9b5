/*
 * Holds typed references into the esdata_layout_city_top10 layout: a bar chart and two TextViews
 * under a ConstraintLayout root that is also exposed as clCityTop. The inflate overloads build the
 * layout and pass its root to bind. bind looks up chart_city_top, tv_city_top_tips and
 * tv_city_top_unit in that order and throws naming the first one absent.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;
import com.github.mikephil.charting.charts.BarChart;

public final class EsdataLayoutCityTop10Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BarChart chartCityTop;

    /**
     * Set to the root view itself in bind, so it is the same object getRoot returns.
     */
    public final ConstraintLayout clCityTop;

    public final TextView tvCityTopTips;

    public final TextView tvCityTopUnit;

    private EsdataLayoutCityTop10Binding(ConstraintLayout rootView, BarChart chartCityTop,
            ConstraintLayout clCityTop, TextView tvCityTopTips, TextView tvCityTopUnit) {
        this.rootView = rootView;
        this.chartCityTop = chartCityTop;
        this.clCityTop = clCityTop;
        this.tvCityTopTips = tvCityTopTips;
        this.tvCityTopUnit = tvCityTopUnit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EsdataLayoutCityTop10Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EsdataLayoutCityTop10Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView below; parent only contributes layout parameters to the
        // inflated root.
        View root = inflater.inflate(R.layout.esdata_layout_city_top10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EsdataLayoutCityTop10Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.chart_city_top;
            BarChart chartCityTop = rootView.findViewById(id);
            if (chartCityTop == null) {
                break missingId;
            }

            // No lookup for this field; the root cast throws ClassCastException when the layout's
            // root is some other type.
            ConstraintLayout clCityTop = (ConstraintLayout) rootView;

            id = R.id.tv_city_top_tips;
            TextView tvCityTopTips = rootView.findViewById(id);
            if (tvCityTopTips == null) {
                break missingId;
            }

            id = R.id.tv_city_top_unit;
            TextView tvCityTopUnit = rootView.findViewById(id);
            if (tvCityTopUnit == null) {
                break missingId;
            }

            return new EsdataLayoutCityTop10Binding((ConstraintLayout) rootView, chartCityTop,
                    clCityTop, tvCityTopTips, tvCityTopUnit);
        }
        // If chart_city_top exists but tv_city_top_tips does not, id still holds tv_city_top_tips
        // here and the message names it; tv_city_top_unit is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
