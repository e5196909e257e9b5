/*
 * Binds a chart section: a ViewPager2CombineChart, two unit labels and four legend labels, all
 * under a RelativeLayout root. Callers reach the chart and its labels through the public fields
 * instead of searching the tree. bind performs seven lookups in declaration order and stops at the
 * first one that fails. Only then does it turn the recorded id into a resource name for the
 * exception. The inflate overloads only create the tree, optionally attach it to a parent, and
 * hand it to bind.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;
import com.obraro.esstore.ui.widget.chart.viewpager2chart.ViewPager2CombineChart;

public final class EsstoreLayoutBussinessBoardChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.chartTurnover; the view under that id must be a ViewPager2CombineChart or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2CombineChart chartTurnover;

  @NonNull
  public final TextView chartTurnoverLeftUnit;

  @NonNull
  public final TextView chartTurnoverRightUnit;

  @NonNull
  public final TextView tvCustomerPriceLegend;

  @NonNull
  public final TextView tvOrderLegend;

  @NonNull
  public final TextView tvSoldRateLegend;

  @NonNull
  public final TextView tvSoldValueLegend;

  /**
   * Reached only from bind once all seven views exist, so every field is non-null and fixed for
   * the binding's lifetime.
   */
  private EsstoreLayoutBussinessBoardChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2CombineChart chartTurnover, @NonNull TextView chartTurnoverLeftUnit,
      @NonNull TextView chartTurnoverRightUnit, @NonNull TextView tvCustomerPriceLegend,
      @NonNull TextView tvOrderLegend, @NonNull TextView tvSoldRateLegend,
      @NonNull TextView tvSoldValueLegend) {
    this.rootView = rootView;
    this.chartTurnover = chartTurnover;
    this.chartTurnoverLeftUnit = chartTurnoverLeftUnit;
    this.chartTurnoverRightUnit = chartTurnoverRightUnit;
    this.tvCustomerPriceLegend = tvCustomerPriceLegend;
    this.tvOrderLegend = tvOrderLegend;
    this.tvSoldRateLegend = tvSoldRateLegend;
    this.tvSoldValueLegend = tvSoldValueLegend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutBussinessBoardChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutBussinessBoardChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the RelativeLayout itself, not the parent.
    // Attaching happens below only when requested.
    View root = inflater.inflate(R.layout.esstore_layout_bussiness_board_chart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutBussinessBoardChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chartTurnover;
      // The chart is looked up first. If it is absent, none of the six label lookups runs, and the
      // message names chartTurnover.
      ViewPager2CombineChart chartTurnover = rootView.findViewById(id);
      if (chartTurnover == null) {
        break missingId;
      }

      id = R.id.chartTurnoverLeftUnit;
      TextView chartTurnoverLeftUnit = rootView.findViewById(id);
      if (chartTurnoverLeftUnit == null) {
        break missingId;
      }

      id = R.id.chartTurnoverRightUnit;
      TextView chartTurnoverRightUnit = rootView.findViewById(id);
      if (chartTurnoverRightUnit == null) {
        break missingId;
      }

      // The four legend labels are searched only after both unit labels were found.
      id = R.id.tvCustomerPriceLegend;
      TextView tvCustomerPriceLegend = rootView.findViewById(id);
      if (tvCustomerPriceLegend == null) {
        break missingId;
      }

      id = R.id.tvOrderLegend;
      TextView tvOrderLegend = rootView.findViewById(id);
      if (tvOrderLegend == null) {
        break missingId;
      }

      id = R.id.tvSoldRateLegend;
      TextView tvSoldRateLegend = rootView.findViewById(id);
      if (tvSoldRateLegend == null) {
        break missingId;
      }

      id = R.id.tvSoldValueLegend;
      TextView tvSoldValueLegend = rootView.findViewById(id);
      if (tvSoldValueLegend == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new EsstoreLayoutBussinessBoardChartBinding((RelativeLayout) rootView, chartTurnover,
          chartTurnoverLeftUnit, chartTurnoverRightUnit, tvCustomerPriceLegend, tvOrderLegend,
          tvSoldRateLegend, tvSoldValueLegend);
    }
    // For example, if the chart and both unit labels are found but tvCustomerPriceLegend is
    // missing, id holds that legend's id. The remaining three legend lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
