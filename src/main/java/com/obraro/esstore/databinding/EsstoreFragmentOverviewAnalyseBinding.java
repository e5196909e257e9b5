/*
 * Wraps the view tree inflated from esstore_fragment_overview_analyse, whose root is a
 * NestedScrollView, and exposes each required child as a final field. inflate builds the tree and
 * hands its root to bind. bind looks up every child by id in a fixed order and wraps three
 * included sub-layouts in their own EsstoreLayoutGoodsAnalyseBoardBinding objects. Only after all
 * of that does it call the private constructor, so an instance exists only when every lookup
 * succeeded, and its fields never change afterwards.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;
import com.obraro.esstore.ui.widget.chart.BusinessBoardChartView;
import com.obraro.esstore.ui.widget.chart.StoreBoardChartView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

public final class EsstoreFragmentOverviewAnalyseBinding implements ViewBinding {
  /**
   * Same object as nestedScrollView: bind passes the root view, cast to NestedScrollView, for
   * both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final StoreBoardChartView chartBottom10;

  @NonNull
  public final BusinessBoardChartView chartBussinessBoard;

  @NonNull
  public final BarChart chartOrderSource;

  @NonNull
  public final StoreBoardChartView chartTop10;

  @NonNull
  public final ConstraintLayout clLegend;

  @NonNull
  public final LinearLayout layoutBusinessBoard;

  /**
   * Child binding for an included layout, so its inner views are reached through this object. The
   * same binding class also backs layoutInvalidOrderNum and layoutTurnover, each over its own
   * subtree.
   */
  @NonNull
  public final EsstoreLayoutGoodsAnalyseBoardBinding layoutDealOrderNum;

  @NonNull
  public final EsstoreLayoutGoodsAnalyseBoardBinding layoutInvalidOrderNum;

  @NonNull
  public final LinearLayout layoutStoreBoard;

  @NonNull
  public final EsstoreLayoutGoodsAnalyseBoardBinding layoutTurnover;

  /**
   * Refers to the root itself, not a descendant, because bind takes it from a cast of rootView
   * rather than from a lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Field names are camel-cased from the layout ids, so this one is found by R.id.rb_growth_rate
   * and tSingle by R.id.t_single; edit the layout using the id spelling.
   */
  @NonNull
  public final RadioButton rbGrowthRate;

  @NonNull
  public final RadioButton rbSumOfBusiness;

  @NonNull
  public final RadioGroup rgCondition;

  @NonNull
  public final TextView tSingle;

  @NonNull
  public final TabLayout tabTopLayout;

  @NonNull
  public final TextView tvBottom10;

  @NonNull
  public final TextView tvELMLegend;

  @NonNull
  public final TextView tvMTLegend;

  @NonNull
  public final TextView tvOrderSourceTitle;

  @NonNull
  public final TextView tvStatisticsDate;

  @NonNull
  public final TextView tvStoreBoardTitle;

  @NonNull
  public final TextView tvTop10;

  @NonNull
  public final View vELMLegend;

  @NonNull
  public final View vMTLegend;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private EsstoreFragmentOverviewAnalyseBinding(@NonNull NestedScrollView rootView,
      @NonNull StoreBoardChartView chartBottom10, @NonNull BusinessBoardChartView chartBussinessBoard,
      @NonNull BarChart chartOrderSource, @NonNull StoreBoardChartView chartTop10,
      @NonNull ConstraintLayout clLegend, @NonNull LinearLayout layoutBusinessBoard,
      @NonNull EsstoreLayoutGoodsAnalyseBoardBinding layoutDealOrderNum,
      @NonNull EsstoreLayoutGoodsAnalyseBoardBinding layoutInvalidOrderNum,
      @NonNull LinearLayout layoutStoreBoard,
      @NonNull EsstoreLayoutGoodsAnalyseBoardBinding layoutTurnover,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton rbGrowthRate,
      @NonNull RadioButton rbSumOfBusiness, @NonNull RadioGroup rgCondition,
      @NonNull TextView tSingle, @NonNull TabLayout tabTopLayout, @NonNull TextView tvBottom10,
      @NonNull TextView tvELMLegend, @NonNull TextView tvMTLegend,
      @NonNull TextView tvOrderSourceTitle, @NonNull TextView tvStatisticsDate,
      @NonNull TextView tvStoreBoardTitle, @NonNull TextView tvTop10, @NonNull View vELMLegend,
      @NonNull View vMTLegend) {
    this.rootView = rootView;
    this.chartBottom10 = chartBottom10;
    this.chartBussinessBoard = chartBussinessBoard;
    this.chartOrderSource = chartOrderSource;
    this.chartTop10 = chartTop10;
    this.clLegend = clLegend;
    this.layoutBusinessBoard = layoutBusinessBoard;
    this.layoutDealOrderNum = layoutDealOrderNum;
    this.layoutInvalidOrderNum = layoutInvalidOrderNum;
    this.layoutStoreBoard = layoutStoreBoard;
    this.layoutTurnover = layoutTurnover;
    this.nestedScrollView = nestedScrollView;
    this.rbGrowthRate = rbGrowthRate;
    this.rbSumOfBusiness = rbSumOfBusiness;
    this.rgCondition = rgCondition;
    this.tSingle = tSingle;
    this.tabTopLayout = tabTopLayout;
    this.tvBottom10 = tvBottom10;
    this.tvELMLegend = tvELMLegend;
    this.tvMTLegend = tvMTLegend;
    this.tvOrderSourceTitle = tvOrderSourceTitle;
    this.tvStatisticsDate = tvStatisticsDate;
    this.tvStoreBoardTitle = tvStoreBoardTitle;
    this.tvTop10 = tvTop10;
    this.vELMLegend = vELMLegend;
    this.vMTLegend = vMTLegend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root's own layout attributes get no parent to build layout params from,
   * and the caller must attach getRoot() itself.
   */
  @NonNull
  public static EsstoreFragmentOverviewAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreFragmentOverviewAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while this method decides on attachment. With
    // true, LayoutInflater would return parent instead of the inflated root, and bind would then
    // search from parent.
    View root = inflater.inflate(R.layout.esstore_fragment_overview_analyse, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. It throws instead of returning a binding
   * with some fields absent.
   */
  @NonNull
  public static EsstoreFragmentOverviewAnalyseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the failing resource, so
    // only the first missing view in this order is reported. For example, if both chartTop10 and
    // clLegend are absent, id is R.id.chartTop10 at the break and the message names only that
    // view.
    missingId: {
      id = R.id.chartBottom10;
      StoreBoardChartView chartBottom10 = rootView.findViewById(id);
      if (chartBottom10 == null) {
        break missingId;
      }

      id = R.id.chartBussinessBoard;
      BusinessBoardChartView chartBussinessBoard = rootView.findViewById(id);
      if (chartBussinessBoard == null) {
        break missingId;
      }

      id = R.id.chartOrderSource;
      BarChart chartOrderSource = rootView.findViewById(id);
      if (chartOrderSource == null) {
        break missingId;
      }

      id = R.id.chartTop10;
      StoreBoardChartView chartTop10 = rootView.findViewById(id);
      if (chartTop10 == null) {
        break missingId;
      }

      id = R.id.clLegend;
      ConstraintLayout clLegend = rootView.findViewById(id);
      if (clLegend == null) {
        break missingId;
      }

      id = R.id.layoutBusinessBoard;
      LinearLayout layoutBusinessBoard = rootView.findViewById(id);
      if (layoutBusinessBoard == null) {
        break missingId;
      }

      id = R.id.layoutDealOrderNum;
      View layoutDealOrderNum = rootView.findViewById(id);
      if (layoutDealOrderNum == null) {
        break missingId;
      }
      // The include's root must be found first; the child binding then resolves that include's own
      // children, and any error in doing so is raised by that call rather than by this block.
      EsstoreLayoutGoodsAnalyseBoardBinding binding_layoutDealOrderNum = EsstoreLayoutGoodsAnalyseBoardBinding.bind(layoutDealOrderNum);

      id = R.id.layoutInvalidOrderNum;
      View layoutInvalidOrderNum = rootView.findViewById(id);
      if (layoutInvalidOrderNum == null) {
        break missingId;
      }
      EsstoreLayoutGoodsAnalyseBoardBinding binding_layoutInvalidOrderNum = EsstoreLayoutGoodsAnalyseBoardBinding.bind(layoutInvalidOrderNum);

      id = R.id.layoutStoreBoard;
      LinearLayout layoutStoreBoard = rootView.findViewById(id);
      if (layoutStoreBoard == null) {
        break missingId;
      }

      id = R.id.layoutTurnover;
      View layoutTurnover = rootView.findViewById(id);
      if (layoutTurnover == null) {
        break missingId;
      }
      EsstoreLayoutGoodsAnalyseBoardBinding binding_layoutTurnover = EsstoreLayoutGoodsAnalyseBoardBinding.bind(layoutTurnover);

      // No lookup here. If bind is given a view of another type, this cast fails with
      // ClassCastException, after the lookups above have already run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rb_growth_rate;
      RadioButton rbGrowthRate = rootView.findViewById(id);
      if (rbGrowthRate == null) {
        break missingId;
      }

      id = R.id.rb_sum_of_business;
      RadioButton rbSumOfBusiness = rootView.findViewById(id);
      if (rbSumOfBusiness == null) {
        break missingId;
      }

      id = R.id.rgCondition;
      RadioGroup rgCondition = rootView.findViewById(id);
      if (rgCondition == null) {
        break missingId;
      }

      id = R.id.t_single;
      TextView tSingle = rootView.findViewById(id);
      if (tSingle == null) {
        break missingId;
      }

      id = R.id.tabTopLayout;
      TabLayout tabTopLayout = rootView.findViewById(id);
      if (tabTopLayout == null) {
        break missingId;
      }

      id = R.id.tvBottom10;
      TextView tvBottom10 = rootView.findViewById(id);
      if (tvBottom10 == null) {
        break missingId;
      }

      id = R.id.tvELMLegend;
      TextView tvELMLegend = rootView.findViewById(id);
      if (tvELMLegend == null) {
        break missingId;
      }

      id = R.id.tvMTLegend;
      TextView tvMTLegend = rootView.findViewById(id);
      if (tvMTLegend == null) {
        break missingId;
      }

      id = R.id.tvOrderSourceTitle;
      TextView tvOrderSourceTitle = rootView.findViewById(id);
      if (tvOrderSourceTitle == null) {
        break missingId;
      }

      id = R.id.tvStatisticsDate;
      TextView tvStatisticsDate = rootView.findViewById(id);
      if (tvStatisticsDate == null) {
        break missingId;
      }

      id = R.id.tvStoreBoardTitle;
      TextView tvStoreBoardTitle = rootView.findViewById(id);
      if (tvStoreBoardTitle == null) {
        break missingId;
      }

      id = R.id.tvTop10;
      TextView tvTop10 = rootView.findViewById(id);
      if (tvTop10 == null) {
        break missingId;
      }

      id = R.id.vELMLegend;
      View vELMLegend = rootView.findViewById(id);
      if (vELMLegend == null) {
        break missingId;
      }

      id = R.id.vMTLegend;
      View vMTLegend = rootView.findViewById(id);
      if (vMTLegend == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the
      // private root field.
      return new EsstoreFragmentOverviewAnalyseBinding((NestedScrollView) rootView, chartBottom10,
          chartBussinessBoard, chartOrderSource, chartTop10, clLegend, layoutBusinessBoard,
          binding_layoutDealOrderNum, binding_layoutInvalidOrderNum, layoutStoreBoard,
          binding_layoutTurnover, nestedScrollView, rbGrowthRate, rbSumOfBusiness, rgCondition,
          tSingle, tabTopLayout, tvBottom10, tvELMLegend, tvMTLegend, tvOrderSourceTitle,
          tvStatisticsDate, tvStoreBoardTitle, tvTop10, vELMLegend, vMTLegend);
    }
    // Turns the numeric id into its resource name, such as one ending in id/chartTop10, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
