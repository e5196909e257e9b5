/*
 * Binds a layout that holds a pie chart, a RecyclerView, a radio group with two day buttons and a
 * caption text view under a ConstraintLayout root. inflate creates the view tree and hands it to
 * bind. bind resolves each child by ID in a fixed order and builds the binding only once all of
 * them are found. The root is exposed twice, through getRoot and as clOrderSourceReal.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;
import com.github.mikephil.charting.charts.PieChart;

public final class EsdataLayoutOrderActualSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView, not as a chart class. The cast in bind throws ClassCastException if the
   * view with this ID is of another class.
   */
  @NonNull
  public final RecyclerView chartOrderSourceClassify;

  @NonNull
  public final PieChart chartOrderSourceReal;

  @NonNull
  public final ConstraintLayout clOrderSourceReal;

  /**
   * The two radio buttons are bound as their own fields, so callers reach them without searching
   * this group.
   */
  @NonNull
  public final RadioGroup dayRadioGroup;

  @NonNull
  public final RadioButton rbOrderSourceToday;

  @NonNull
  public final RadioButton rbOrderSourceYesterday;

  @NonNull
  public final TextView tvOrderSourceRealTips;

  private EsdataLayoutOrderActualSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chartOrderSourceClassify, @NonNull PieChart chartOrderSourceReal,
      @NonNull ConstraintLayout clOrderSourceReal, @NonNull RadioGroup dayRadioGroup,
      @NonNull RadioButton rbOrderSourceToday, @NonNull RadioButton rbOrderSourceYesterday,
      @NonNull TextView tvOrderSourceRealTips) {
    this.rootView = rootView;
    this.chartOrderSourceClassify = chartOrderSourceClassify;
    this.chartOrderSourceReal = chartOrderSourceReal;
    this.clOrderSourceReal = clOrderSourceReal;
    this.dayRadioGroup = dayRadioGroup;
    this.rbOrderSourceToday = rbOrderSourceToday;
    this.rbOrderSourceYesterday = rbOrderSourceYesterday;
    this.tvOrderSourceRealTips = tvOrderSourceRealTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsdataLayoutOrderActualSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsdataLayoutOrderActualSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without attaching it.
    // It is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.esdata_layout_order_actual_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsdataLayoutOrderActualSourceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the child that was not found.
    // The first absent ID in this order is the one reported.
    missingId: {
      id = R.id.chart_order_source_classify;
      RecyclerView chartOrderSourceClassify = (RecyclerView) rootView.findViewById(id);
      if (chartOrderSourceClassify == null) {
        break missingId;
      }

      id = R.id.chart_order_source_real;
      PieChart chartOrderSourceReal = (PieChart) rootView.findViewById(id);
      if (chartOrderSourceReal == null) {
        break missingId;
      }

      // This sits between two lookups, but it is only the root cast, so its position does not
      // change which ID gets reported.
      ConstraintLayout clOrderSourceReal = (ConstraintLayout) rootView;

      id = R.id.dayRadioGroup;
      RadioGroup dayRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (dayRadioGroup == null) {
        break missingId;
      }

      id = R.id.rb_order_source_today;
      RadioButton rbOrderSourceToday = (RadioButton) rootView.findViewById(id);
      if (rbOrderSourceToday == null) {
        break missingId;
      }

      id = R.id.rb_order_source_yesterday;
      RadioButton rbOrderSourceYesterday = (RadioButton) rootView.findViewById(id);
      if (rbOrderSourceYesterday == null) {
        break missingId;
      }

      id = R.id.tv_order_source_real_tips;
      TextView tvOrderSourceRealTips = (TextView) rootView.findViewById(id);
      if (tvOrderSourceRealTips == null) {
        break missingId;
      }

      return new EsdataLayoutOrderActualSourceBinding((ConstraintLayout) rootView,
          chartOrderSourceClassify, chartOrderSourceReal, clOrderSourceReal, dayRadioGroup,
          rbOrderSourceToday, rbOrderSourceYesterday, tvOrderSourceRealTips);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
