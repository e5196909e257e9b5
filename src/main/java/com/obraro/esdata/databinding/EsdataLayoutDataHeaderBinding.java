/*
 * Wraps one inflated header layout and gives typed, non-null access to its bar chart, its two
 * constraint containers and nine text views. A caller either inflates the layout through one of
 * the two inflate methods or passes an existing root to bind. Both paths end in bind, which finds
 * every child by ID and only then builds the instance through the private constructor. The fields
 * are final and set once, so the object holds the views found at bind time. A layout that lacks
 * any expected child makes bind throw instead of returning a partial binding.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;
import com.github.mikephil.charting.charts.BarChart;

public final class EsdataLayoutDataHeaderBinding implements ViewBinding {
  /**
   * Refers to the same object as clDataTop, because bind passes the root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart chartOrderDistributed;

  /**
   * Not looked up by ID: it is the layout's root itself, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clDataTop;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView tvCustomerPrice;

  @NonNull
  public final TextView tvHomeDay;

  @NonNull
  public final TextView tvHomeIncomeTips;

  @NonNull
  public final TextView tvHomePriceIncome;

  @NonNull
  public final TextView tvHomePriceIncomeTips;

  @NonNull
  public final TextView tvHomePriceTips;

  @NonNull
  public final TextView tvOperatingIncome;

  @NonNull
  public final TextView tvOrderDistributedTips;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private EsdataLayoutDataHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart chartOrderDistributed, @NonNull ConstraintLayout clDataTop,
      @NonNull ConstraintLayout clTop, @NonNull TextView tvCustomerPrice,
      @NonNull TextView tvHomeDay, @NonNull TextView tvHomeIncomeTips,
      @NonNull TextView tvHomePriceIncome, @NonNull TextView tvHomePriceIncomeTips,
      @NonNull TextView tvHomePriceTips, @NonNull TextView tvOperatingIncome,
      @NonNull TextView tvOrderDistributedTips) {
    this.rootView = rootView;
    this.chartOrderDistributed = chartOrderDistributed;
    this.clDataTop = clDataTop;
    this.clTop = clTop;
    this.tvCustomerPrice = tvCustomerPrice;
    this.tvHomeDay = tvHomeDay;
    this.tvHomeIncomeTips = tvHomeIncomeTips;
    this.tvHomePriceIncome = tvHomePriceIncome;
    this.tvHomePriceIncomeTips = tvHomePriceIncomeTips;
    this.tvHomePriceTips = tvHomePriceTips;
    this.tvOperatingIncome = tvOperatingIncome;
    this.tvOrderDistributedTips = tvOrderDistributedTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsdataLayoutDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsdataLayoutDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it. Passing false makes
    // inflate return the inflated root instead of the parent. Attaching is done separately below,
    // only when asked.
    View root = inflater.inflate(R.layout.esdata_layout_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsdataLayoutDataHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this labeled
    // block and skips the return, so id still names the first absent view when the exception below
    // is built. The order of the lookups decides which ID is reported when several are missing.
    missingId: {
      id = R.id.chart_order_distributed;
      BarChart chartOrderDistributed = (BarChart) rootView.findViewById(id);
      if (chartOrderDistributed == null) {
        break missingId;
      }

      // The root is used directly, with no ID check. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout clDataTop = (ConstraintLayout) rootView;

      id = R.id.clTop;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tvCustomerPrice;
      TextView tvCustomerPrice = (TextView) rootView.findViewById(id);
      if (tvCustomerPrice == null) {
        break missingId;
      }

      id = R.id.tvHomeDay;
      TextView tvHomeDay = (TextView) rootView.findViewById(id);
      if (tvHomeDay == null) {
        break missingId;
      }

      id = R.id.tvHomeIncomeTips;
      TextView tvHomeIncomeTips = (TextView) rootView.findViewById(id);
      if (tvHomeIncomeTips == null) {
        break missingId;
      }

      id = R.id.tv_home_price_income;
      TextView tvHomePriceIncome = (TextView) rootView.findViewById(id);
      if (tvHomePriceIncome == null) {
        break missingId;
      }

      id = R.id.tv_home_price_income_tips;
      TextView tvHomePriceIncomeTips = (TextView) rootView.findViewById(id);
      if (tvHomePriceIncomeTips == null) {
        break missingId;
      }

      id = R.id.tv_home_price_tips;
      TextView tvHomePriceTips = (TextView) rootView.findViewById(id);
      if (tvHomePriceTips == null) {
        break missingId;
      }

      id = R.id.tvOperatingIncome;
      TextView tvOperatingIncome = (TextView) rootView.findViewById(id);
      if (tvOperatingIncome == null) {
        break missingId;
      }

      id = R.id.tv_order_distributed_tips;
      TextView tvOrderDistributedTips = (TextView) rootView.findViewById(id);
      if (tvOrderDistributedTips == null) {
        break missingId;
      }

      return new EsdataLayoutDataHeaderBinding((ConstraintLayout) rootView, chartOrderDistributed,
          clDataTop, clTop, tvCustomerPrice, tvHomeDay, tvHomeIncomeTips, tvHomePriceIncome,
          tvHomePriceIncomeTips, tvHomePriceTips, tvOperatingIncome, tvOrderDistributedTips);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry form, so an
    // absent tvHomeDay is reported with a name ending in id/tvHomeDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
