/*
 * Binds the KPI-analysis fragment layout, whose root is a LinearLayout, to typed fields: a
 * YxCombinedChart and five TextViews. inflate builds the tree from
 * R.layout.esstore_fragment_k_p_i_analyse and passes its root to bind. bind looks up every child
 * by id and throws as soon as one is missing, so a holder it returns has all fields set.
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
import com.github.mikephil.charting.custom.chart.YxCombinedChart;

public final class EsstoreFragmentKPIAnalyseBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, returned by getRoot for use as the fragment's view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YxCombinedChart chartCityKPI;

  @NonNull
  public final TextView chartTurnoverLeftUnit;

  @NonNull
  public final TextView chartTurnoverRightUnit;

  @NonNull
  public final TextView tvAchievementRate;

  @NonNull
  public final TextView tvKpiChartTitle;

  @NonNull
  public final TextView tvSales;

  /**
   * Only bind calls this, after checking that every view was found.
   */
  private EsstoreFragmentKPIAnalyseBinding(@NonNull LinearLayout rootView,
      @NonNull YxCombinedChart chartCityKPI, @NonNull TextView chartTurnoverLeftUnit,
      @NonNull TextView chartTurnoverRightUnit, @NonNull TextView tvAchievementRate,
      @NonNull TextView tvKpiChartTitle, @NonNull TextView tvSales) {
    this.rootView = rootView;
    this.chartCityKPI = chartCityKPI;
    this.chartTurnoverLeftUnit = chartTurnoverLeftUnit;
    this.chartTurnoverRightUnit = chartTurnoverRightUnit;
    this.tvAchievementRate = tvAchievementRate;
    this.tvKpiChartTitle = tvKpiChartTitle;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreFragmentKPIAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreFragmentKPIAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens through the separate addView,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.esstore_fragment_k_p_i_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreFragmentKPIAnalyseBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break the code below knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.chartCityKPI;
      // The cast throws ClassCastException if the view with this id is not a YxCombinedChart; a
      // missing view gives null and takes the break path instead.
      YxCombinedChart chartCityKPI = (YxCombinedChart) rootView.findViewById(id);
      if (chartCityKPI == null) {
        break missingId;
      }

      id = R.id.chartTurnoverLeftUnit;
      TextView chartTurnoverLeftUnit = (TextView) rootView.findViewById(id);
      if (chartTurnoverLeftUnit == null) {
        break missingId;
      }

      id = R.id.chartTurnoverRightUnit;
      TextView chartTurnoverRightUnit = (TextView) rootView.findViewById(id);
      if (chartTurnoverRightUnit == null) {
        break missingId;
      }

      id = R.id.tvAchievementRate;
      TextView tvAchievementRate = (TextView) rootView.findViewById(id);
      if (tvAchievementRate == null) {
        break missingId;
      }

      id = R.id.tvKpiChartTitle;
      TextView tvKpiChartTitle = (TextView) rootView.findViewById(id);
      if (tvKpiChartTitle == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = (TextView) rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new EsstoreFragmentKPIAnalyseBinding((LinearLayout) rootView, chartCityKPI,
          chartTurnoverLeftUnit, chartTurnoverRightUnit, tvAchievementRate, tvKpiChartTitle,
          tvSales);
    }
    // Reached only through a break. getResourceName turns the missing numeric id into its resource
    // name, and the NullPointerException names the first absent view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
