/*
 * Binds the orders-peak layout, which has a line chart, a RecyclerView and three text views under
 * a ConstraintLayout root. The inflate methods create the tree and pass it to bind. bind finds
 * each child in order and builds the binding through the private constructor, or throws with the
 * first missing ID. Fields are final, and the root is exposed both as clOrderValue and through
 * getRoot.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;
import com.github.mikephil.charting.charts.LineChart;

public final class EsdataLayoutOrdersPeakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chartOrderValue;

  /**
   * A RecyclerView despite its chart-style name. The cast in bind throws ClassCastException if
   * this ID belongs to another view class.
   */
  @NonNull
  public final RecyclerView chartOrderValueClassify;

  /**
   * Same object as the private rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clOrderValue;

  @NonNull
  public final TextView tvOrderValueLeftUnit;

  @NonNull
  public final TextView tvOrderValueRightUnit;

  @NonNull
  public final TextView tvOrderValueTips;

  private EsdataLayoutOrdersPeakBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chartOrderValue, @NonNull RecyclerView chartOrderValueClassify,
      @NonNull ConstraintLayout clOrderValue, @NonNull TextView tvOrderValueLeftUnit,
      @NonNull TextView tvOrderValueRightUnit, @NonNull TextView tvOrderValueTips) {
    this.rootView = rootView;
    this.chartOrderValue = chartOrderValue;
    this.chartOrderValueClassify = chartOrderValueClassify;
    this.clOrderValue = clOrderValue;
    this.tvOrderValueLeftUnit = tvOrderValueLeftUnit;
    this.tvOrderValueRightUnit = tvOrderValueRightUnit;
    this.tvOrderValueTips = tvOrderValueTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsdataLayoutOrdersPeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsdataLayoutOrdersPeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters, but attaches only through addView below, so
    // inflate returns the inflated root itself.
    View root = inflater.inflate(R.layout.esdata_layout_orders_peak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsdataLayoutOrdersPeakBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block before the return. id then holds the failing
    // ID, and the code after the block uses it to build the error.
    missingId: {
      id = R.id.chart_order_value;
      LineChart chartOrderValue = (LineChart) rootView.findViewById(id);
      if (chartOrderValue == null) {
        break missingId;
      }

      id = R.id.chart_order_value_classify;
      RecyclerView chartOrderValueClassify = (RecyclerView) rootView.findViewById(id);
      if (chartOrderValueClassify == null) {
        break missingId;
      }

      // Placed after the two chart lookups, so a root of the wrong type is reported only when both
      // of those children are found.
      ConstraintLayout clOrderValue = (ConstraintLayout) rootView;

      id = R.id.tv_order_value_left_unit;
      TextView tvOrderValueLeftUnit = (TextView) rootView.findViewById(id);
      if (tvOrderValueLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_value_right_unit;
      TextView tvOrderValueRightUnit = (TextView) rootView.findViewById(id);
      if (tvOrderValueRightUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_value_tips;
      TextView tvOrderValueTips = (TextView) rootView.findViewById(id);
      if (tvOrderValueTips == null) {
        break missingId;
      }

      return new EsdataLayoutOrdersPeakBinding((ConstraintLayout) rootView, chartOrderValue,
          chartOrderValueClassify, clOrderValue, tvOrderValueLeftUnit, tvOrderValueRightUnit,
          tvOrderValueTips);
    }
    // Reached only by a break. getResourceName gives the full name, so an absent
    // tv_order_value_tips is reported with a name ending in id/tv_order_value_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
