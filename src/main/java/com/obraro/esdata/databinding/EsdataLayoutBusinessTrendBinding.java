/*
 * Holds typed references into the esdata_layout_business_trend layout: a line chart, a radio
 * group, four period buttons, three LinearLayout rows and four TextViews under a ConstraintLayout
 * root. The inflate overloads build the layout and hand its root to bind. bind resolves thirteen
 * children by id in a fixed order and reuses the root itself as clOrderTrend. It throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;
import com.github.mikephil.charting.charts.LineChart;

public final class EsdataLayoutBusinessTrendBinding implements ViewBinding {
    /**
     * Same object as clOrderTrend; both are set from the view passed to bind.
     */
    private final ConstraintLayout rootView;

    public final LineChart chartOrderTrend;

    /**
     * Not a child: bind assigns it the root view, so for a bound instance it is the same object
     * getRoot returns.
     */
    public final ConstraintLayout clOrderTrend;

    public final RadioGroup nearlyDayRadioGroup;

    public final RadioButton rbNearly1Month;

    public final RadioButton rbNearly3Month;

    public final RadioButton rbNearly6Month;

    public final RadioButton rbNearly7Day;

    public final LinearLayout rlDate;

    public final LinearLayout rlIncrease;

    public final LinearLayout rlTurnover;

    public final TextView tvDate;

    public final TextView tvIncrease;

    public final TextView tvOrderTrendTips;

    public final TextView tvTurnover;

    private EsdataLayoutBusinessTrendBinding(ConstraintLayout rootView, LineChart chartOrderTrend,
            ConstraintLayout clOrderTrend, RadioGroup nearlyDayRadioGroup,
            RadioButton rbNearly1Month, RadioButton rbNearly3Month, RadioButton rbNearly6Month,
            RadioButton rbNearly7Day, LinearLayout rlDate, LinearLayout rlIncrease,
            LinearLayout rlTurnover, TextView tvDate, TextView tvIncrease, TextView tvOrderTrendTips,
            TextView tvTurnover) {
        this.rootView = rootView;
        this.chartOrderTrend = chartOrderTrend;
        this.clOrderTrend = clOrderTrend;
        this.nearlyDayRadioGroup = nearlyDayRadioGroup;
        this.rbNearly1Month = rbNearly1Month;
        this.rbNearly3Month = rbNearly3Month;
        this.rbNearly6Month = rbNearly6Month;
        this.rbNearly7Day = rbNearly7Day;
        this.rlDate = rlDate;
        this.rlIncrease = rlIncrease;
        this.rlTurnover = rlTurnover;
        this.tvDate = tvDate;
        this.tvIncrease = tvIncrease;
        this.tvOrderTrendTips = tvOrderTrendTips;
        this.tvTurnover = tvTurnover;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EsdataLayoutBusinessTrendBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater builds no layout parameters for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static EsdataLayoutBusinessTrendBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView below does it only when attachToParent is true,
        // with parent still supplying layout parameters.
        View root = inflater.inflate(R.layout.esdata_layout_business_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EsdataLayoutBusinessTrendBinding bind(View rootView) {
        int id;
        // Each id assignment precedes its lookup, so the break carries the first unmatched id to
        // the error path; findViewById searches the root and all its descendants.
        missingId: {
            id = R.id.chart_order_trend;
            LineChart chartOrderTrend = rootView.findViewById(id);
            if (chartOrderTrend == null) {
                break missingId;
            }

            // The root is taken as clOrderTrend without a lookup, so no id check happens for it;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout clOrderTrend = (ConstraintLayout) rootView;

            id = R.id.nearlyDayRadioGroup;
            RadioGroup nearlyDayRadioGroup = rootView.findViewById(id);
            if (nearlyDayRadioGroup == null) {
                break missingId;
            }

            // The four buttons are checked in the order 1 month, 3 month, 6 month, 7 day. If only
            // rb_nearly_6_month is absent, id holds its value and neither rb_nearly_7_day nor any
            // later view is searched.
            id = R.id.rb_nearly_1_month;
            RadioButton rbNearly1Month = rootView.findViewById(id);
            if (rbNearly1Month == null) {
                break missingId;
            }

            id = R.id.rb_nearly_3_month;
            RadioButton rbNearly3Month = rootView.findViewById(id);
            if (rbNearly3Month == null) {
                break missingId;
            }

            id = R.id.rb_nearly_6_month;
            RadioButton rbNearly6Month = rootView.findViewById(id);
            if (rbNearly6Month == null) {
                break missingId;
            }

            id = R.id.rb_nearly_7_day;
            RadioButton rbNearly7Day = rootView.findViewById(id);
            if (rbNearly7Day == null) {
                break missingId;
            }

            // The three LinearLayout rows are found next, then the four TextViews, with
            // tv_turnover last.
            id = R.id.rl_date;
            LinearLayout rlDate = rootView.findViewById(id);
            if (rlDate == null) {
                break missingId;
            }

            id = R.id.rl_increase;
            LinearLayout rlIncrease = rootView.findViewById(id);
            if (rlIncrease == null) {
                break missingId;
            }

            id = R.id.rl_turnover;
            LinearLayout rlTurnover = rootView.findViewById(id);
            if (rlTurnover == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_increase;
            TextView tvIncrease = rootView.findViewById(id);
            if (tvIncrease == null) {
                break missingId;
            }

            id = R.id.tv_order_trend_tips;
            TextView tvOrderTrendTips = rootView.findViewById(id);
            if (tvOrderTrendTips == null) {
                break missingId;
            }

            id = R.id.tv_turnover;
            TextView tvTurnover = rootView.findViewById(id);
            if (tvTurnover == null) {
                break missingId;
            }

            // Casts the root a second time; a root of another type would already have failed at
            // the clOrderTrend assignment.
            return new EsdataLayoutBusinessTrendBinding((ConstraintLayout) rootView,
                    chartOrderTrend, clOrderTrend, nearlyDayRadioGroup, rbNearly1Month,
                    rbNearly3Month, rbNearly6Month, rbNearly7Day, rlDate, rlIncrease, rlTurnover,
                    tvDate, tvIncrease, tvOrderTrendTips, tvTurnover);
        }
        // getResourceName resolves the stored id to its full name; for example, when tv_turnover
        // alone is missing, the message names tv_turnover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
