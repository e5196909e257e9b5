/*
 * Binds the goods-analysis fragment layout, whose root is a ViewPager2NestedScrollView, to typed
 * fields. inflate builds the tree from R.layout.esstore_fragment_goods_analyse and passes its root
 * to bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent. Four of the fields are included layouts, so bind hands each found sub-root to that
 * layout's own binding class, whose bind runs the same checks on its children. The fragment then
 * reads the chart, lists, text views and nested bindings through the public fields.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.viewpager2.ViewPager2NestedScrollView;
import com.obraro.esstore.R;
import com.obraro.esstore.ui.widget.chart.viewpager2chart.ViewPager2LineChart;

/**
 * 商品分析
 */
public final class EsstoreFragmentGoodsAnalyseBinding implements ViewBinding {
  @NonNull
  private final ViewPager2NestedScrollView rootView;

  /**
   * Like layoutLikeGoodsTitle, this is an EsstoreItemGoodsSaleTopSortBinding built over an
   * included view, so its children are reached through the nested binding, not through this class.
   */
  @NonNull
  public final EsstoreItemGoodsSaleTopSortBinding layoutDisLikeGoodsTitle;

  /**
   * layoutGoodTotalNum and layoutGoodsTotalPrice are two separate instances of the same board
   * binding, each bound to its own include, so changes to one do not touch the other.
   */
  @NonNull
  public final EsstoreLayoutGoodsAnalyseBoardBinding layoutGoodTotalNum;

  @NonNull
  public final EsstoreLayoutGoodsAnalyseBoardBinding layoutGoodsTotalPrice;

  @NonNull
  public final EsstoreItemGoodsSaleTopSortBinding layoutLikeGoodsTitle;

  @NonNull
  public final ViewPager2LineChart lineChart;

  /**
   * Holds the same object as rootView; bind takes it from the root without an id lookup.
   */
  @NonNull
  public final ViewPager2NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvBoardTitle;

  /**
   * Typed as RecyclerView although the name starts with tv; tvLikeGoods is the same.
   */
  @NonNull
  public final RecyclerView tvDislikeGoods;

  @NonNull
  public final TextView tvDislikeGoodsNoData;

  @NonNull
  public final TextView tvDislikeGoodsTitle;

  @NonNull
  public final RecyclerView tvLikeGoods;

  @NonNull
  public final TextView tvLikeGoodsNoData;

  @NonNull
  public final TextView tvLikeGoodsTitle;

  @NonNull
  public final TextView tvStatisticsDate;

  @NonNull
  public final TextView tvview;

  /**
   * Stores the views found by bind; every argument must be non-null, which bind ensures before it
   * calls this.
   */
  private EsstoreFragmentGoodsAnalyseBinding(@NonNull ViewPager2NestedScrollView rootView,
      @NonNull EsstoreItemGoodsSaleTopSortBinding layoutDisLikeGoodsTitle,
      @NonNull EsstoreLayoutGoodsAnalyseBoardBinding layoutGoodTotalNum,
      @NonNull EsstoreLayoutGoodsAnalyseBoardBinding layoutGoodsTotalPrice,
      @NonNull EsstoreItemGoodsSaleTopSortBinding layoutLikeGoodsTitle,
      @NonNull ViewPager2LineChart lineChart, @NonNull ViewPager2NestedScrollView nestedScrollView,
      @NonNull TextView tvBoardTitle, @NonNull RecyclerView tvDislikeGoods,
      @NonNull TextView tvDislikeGoodsNoData, @NonNull TextView tvDislikeGoodsTitle,
      @NonNull RecyclerView tvLikeGoods, @NonNull TextView tvLikeGoodsNoData,
      @NonNull TextView tvLikeGoodsTitle, @NonNull TextView tvStatisticsDate,
      @NonNull TextView tvview) {
    this.rootView = rootView;
    this.layoutDisLikeGoodsTitle = layoutDisLikeGoodsTitle;
    this.layoutGoodTotalNum = layoutGoodTotalNum;
    this.layoutGoodsTotalPrice = layoutGoodsTotalPrice;
    this.layoutLikeGoodsTitle = layoutLikeGoodsTitle;
    this.lineChart = lineChart;
    this.nestedScrollView = nestedScrollView;
    this.tvBoardTitle = tvBoardTitle;
    this.tvDislikeGoods = tvDislikeGoods;
    this.tvDislikeGoodsNoData = tvDislikeGoodsNoData;
    this.tvDislikeGoodsTitle = tvDislikeGoodsTitle;
    this.tvLikeGoods = tvLikeGoods;
    this.tvLikeGoodsNoData = tvLikeGoodsNoData;
    this.tvLikeGoodsTitle = tvLikeGoodsTitle;
    this.tvStatisticsDate = tvStatisticsDate;
    this.tvview = tvview;
  }

  @Override
  @NonNull
  public ViewPager2NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreFragmentGoodsAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreFragmentGoodsAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.esstore_fragment_goods_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreFragmentGoodsAnalyseBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, when a break leaves the labelled block, the
    // code after it can name the missing view.
    int id;
    missingId: {
      id = R.id.layoutDisLikeGoodsTitle;
      View layoutDisLikeGoodsTitle = rootView.findViewById(id);
      if (layoutDisLikeGoodsTitle == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on this sub-tree and can throw its own missing-view
      // exception before the remaining checks here run.
      EsstoreItemGoodsSaleTopSortBinding binding_layoutDisLikeGoodsTitle = EsstoreItemGoodsSaleTopSortBinding.bind(layoutDisLikeGoodsTitle);

      id = R.id.layoutGoodTotalNum;
      View layoutGoodTotalNum = rootView.findViewById(id);
      if (layoutGoodTotalNum == null) {
        break missingId;
      }
      // The same board binding class is bound a second time, to the layoutGoodsTotalPrice include,
      // in the next step.
      EsstoreLayoutGoodsAnalyseBoardBinding binding_layoutGoodTotalNum = EsstoreLayoutGoodsAnalyseBoardBinding.bind(layoutGoodTotalNum);

      id = R.id.layoutGoodsTotalPrice;
      View layoutGoodsTotalPrice = rootView.findViewById(id);
      if (layoutGoodsTotalPrice == null) {
        break missingId;
      }
      EsstoreLayoutGoodsAnalyseBoardBinding binding_layoutGoodsTotalPrice = EsstoreLayoutGoodsAnalyseBoardBinding.bind(layoutGoodsTotalPrice);

      id = R.id.layoutLikeGoodsTitle;
      View layoutLikeGoodsTitle = rootView.findViewById(id);
      if (layoutLikeGoodsTitle == null) {
        break missingId;
      }
      EsstoreItemGoodsSaleTopSortBinding binding_layoutLikeGoodsTitle = EsstoreItemGoodsSaleTopSortBinding.bind(layoutLikeGoodsTitle);

      id = R.id.lineChart;
      // The cast throws ClassCastException if the view with this id is not a ViewPager2LineChart.
      ViewPager2LineChart lineChart = (ViewPager2LineChart) rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // The root is the scroll view itself, so this step cannot fail for a missing id and does not
      // update id; only the cast can throw.
      ViewPager2NestedScrollView nestedScrollView = (ViewPager2NestedScrollView) rootView;

      id = R.id.tvBoardTitle;
      TextView tvBoardTitle = (TextView) rootView.findViewById(id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      id = R.id.tvDislikeGoods;
      RecyclerView tvDislikeGoods = (RecyclerView) rootView.findViewById(id);
      if (tvDislikeGoods == null) {
        break missingId;
      }

      id = R.id.tvDislikeGoodsNoData;
      TextView tvDislikeGoodsNoData = (TextView) rootView.findViewById(id);
      if (tvDislikeGoodsNoData == null) {
        break missingId;
      }

      id = R.id.tvDislikeGoodsTitle;
      TextView tvDislikeGoodsTitle = (TextView) rootView.findViewById(id);
      if (tvDislikeGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvLikeGoods;
      RecyclerView tvLikeGoods = (RecyclerView) rootView.findViewById(id);
      if (tvLikeGoods == null) {
        break missingId;
      }

      id = R.id.tvLikeGoodsNoData;
      TextView tvLikeGoodsNoData = (TextView) rootView.findViewById(id);
      if (tvLikeGoodsNoData == null) {
        break missingId;
      }

      id = R.id.tvLikeGoodsTitle;
      TextView tvLikeGoodsTitle = (TextView) rootView.findViewById(id);
      if (tvLikeGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvStatisticsDate;
      TextView tvStatisticsDate = (TextView) rootView.findViewById(id);
      if (tvStatisticsDate == null) {
        break missingId;
      }

      id = R.id.tvview;
      TextView tvview = (TextView) rootView.findViewById(id);
      if (tvview == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and nestedScrollView hold the
      // same object.
      return new EsstoreFragmentGoodsAnalyseBinding((ViewPager2NestedScrollView) rootView,
          binding_layoutDisLikeGoodsTitle, binding_layoutGoodTotalNum,
          binding_layoutGoodsTotalPrice, binding_layoutLikeGoodsTitle, lineChart, nestedScrollView,
          tvBoardTitle, tvDislikeGoods, tvDislikeGoodsNoData, tvDislikeGoodsTitle, tvLikeGoods,
          tvLikeGoodsNoData, tvLikeGoodsTitle, tvStatisticsDate, tvview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
