/*
 * Binds the view tree of esstore_fragment_store, whose root is a LinearLayout, to typed final
 * fields for its labels, containers and figure text views. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves every field by id in declaration order,
 * stops at the first id not found and throws with that id's resource name. Only a complete set of
 * views reaches the private constructor, so every public field of an instance is non-null and
 * fixed for the binding's lifetime.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreFragmentStoreBinding implements ViewBinding {
  /**
   * No public field refers to the root here, so getRoot is the only way to reach the LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutBg;

  @NonNull
  public final ConstraintLayout layoutConstraintAnalyse;

  /**
   * Despite the layout prefix, this field and layoutKpiAnalyse, layoutOverview,
   * layoutPickUpMealConfig, layoutStaff and layoutSubStore are TextViews, as their lookups in bind
   * show.
   */
  @NonNull
  public final TextView layoutGoodsAnalyse;

  @NonNull
  public final TextView layoutKpiAnalyse;

  /**
   * A ConstraintLayout somewhere below the root, not the binding's root; the root is the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMainRoot;

  @NonNull
  public final TextView layoutOverview;

  @NonNull
  public final TextView layoutPickUpMealConfig;

  @NonNull
  public final TextView layoutStaff;

  @NonNull
  public final ConstraintLayout layoutStore;

  @NonNull
  public final TextView layoutSubStore;

  @NonNull
  public final ConstraintLayout operationLayout;

  /**
   * findViewById returns the first view with R.id.title that it meets in the tree, so a second
   * view with this id elsewhere in the layout would not be the one bound.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAnalyseTitle;

  /**
   * Found by R.id.tv_date. Several fields here come from snake_case ids (tv_date,
   * tv_finished_orders, tv_operation, tv_overview, tv_today, tv_turnover, tv_yestoday) while
   * others keep camelCase ids, so the id spelling can't be told from the field name.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinishedOrders;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTakeOutOrder;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvTodayFinishedOrdersNum;

  @NonNull
  public final TextView tvTodayTurnoverNum;

  @NonNull
  public final TextView tvTurnover;

  /**
   * Spelling follows R.id.tv_yestoday; renaming the field alone would not change which view bind
   * finds.
   */
  @NonNull
  public final TextView tvYestoday;

  @NonNull
  public final TextView tvYestodayFinishedOrdersNum;

  @NonNull
  public final TextView tvYestodayTurnoverNum;

  /**
   * Called only from bind, with the root already cast to LinearLayout and every view checked for
   * null.
   */
  private EsstoreFragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutBg,
      @NonNull ConstraintLayout layoutConstraintAnalyse, @NonNull TextView layoutGoodsAnalyse,
      @NonNull TextView layoutKpiAnalyse, @NonNull ConstraintLayout layoutMainRoot,
      @NonNull TextView layoutOverview, @NonNull TextView layoutPickUpMealConfig,
      @NonNull TextView layoutStaff, @NonNull ConstraintLayout layoutStore,
      @NonNull TextView layoutSubStore, @NonNull ConstraintLayout operationLayout,
      @NonNull TextView title, @NonNull TextView tvAnalyseTitle, @NonNull TextView tvDate,
      @NonNull TextView tvFinishedOrders, @NonNull TextView tvOperation,
      @NonNull TextView tvOverview, @NonNull TextView tvStore, @NonNull TextView tvTakeOutOrder,
      @NonNull TextView tvToday, @NonNull TextView tvTodayDate,
      @NonNull TextView tvTodayFinishedOrdersNum, @NonNull TextView tvTodayTurnoverNum,
      @NonNull TextView tvTurnover, @NonNull TextView tvYestoday,
      @NonNull TextView tvYestodayFinishedOrdersNum, @NonNull TextView tvYestodayTurnoverNum) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.layoutConstraintAnalyse = layoutConstraintAnalyse;
    this.layoutGoodsAnalyse = layoutGoodsAnalyse;
    this.layoutKpiAnalyse = layoutKpiAnalyse;
    this.layoutMainRoot = layoutMainRoot;
    this.layoutOverview = layoutOverview;
    this.layoutPickUpMealConfig = layoutPickUpMealConfig;
    this.layoutStaff = layoutStaff;
    this.layoutStore = layoutStore;
    this.layoutSubStore = layoutSubStore;
    this.operationLayout = operationLayout;
    this.title = title;
    this.tvAnalyseTitle = tvAnalyseTitle;
    this.tvDate = tvDate;
    this.tvFinishedOrders = tvFinishedOrders;
    this.tvOperation = tvOperation;
    this.tvOverview = tvOverview;
    this.tvStore = tvStore;
    this.tvTakeOutOrder = tvTakeOutOrder;
    this.tvToday = tvToday;
    this.tvTodayDate = tvTodayDate;
    this.tvTodayFinishedOrdersNum = tvTodayFinishedOrdersNum;
    this.tvTodayTurnoverNum = tvTodayTurnoverNum;
    this.tvTurnover = tvTurnover;
    this.tvYestoday = tvYestoday;
    this.tvYestodayFinishedOrdersNum = tvYestodayFinishedOrdersNum;
    this.tvYestodayTurnoverNum = tvYestodayTurnoverNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached LinearLayout whose own layout attributes have not been turned into layout
    // params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the LinearLayout root; with true, LayoutInflater
    // would return parent and bind would search from there instead.
    View root = inflater.inflate(R.layout.esstore_fragment_store, parent, false);
    // Attachment happens only on request, and then parent must be non-null because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lets a caller that already holds an inflated tree with these ids bind it without inflating
   * again.
   */
  @NonNull
  public static EsstoreFragmentStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves id at the lookup that failed, and ids after it are never tried. For
    // example, with layoutBg present but layout_constraint_analyse absent, id is
    // R.id.layout_constraint_analyse when control leaves the block.
    missingId: {
      id = R.id.layoutBg;
      FrameLayout layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_constraint_analyse;
      ConstraintLayout layoutConstraintAnalyse = rootView.findViewById(id);
      if (layoutConstraintAnalyse == null) {
        break missingId;
      }

      id = R.id.layoutGoodsAnalyse;
      TextView layoutGoodsAnalyse = rootView.findViewById(id);
      if (layoutGoodsAnalyse == null) {
        break missingId;
      }

      id = R.id.layoutKpiAnalyse;
      TextView layoutKpiAnalyse = rootView.findViewById(id);
      if (layoutKpiAnalyse == null) {
        break missingId;
      }

      id = R.id.layoutMainRoot;
      ConstraintLayout layoutMainRoot = rootView.findViewById(id);
      if (layoutMainRoot == null) {
        break missingId;
      }

      id = R.id.layoutOverview;
      TextView layoutOverview = rootView.findViewById(id);
      if (layoutOverview == null) {
        break missingId;
      }

      id = R.id.layoutPickUpMealConfig;
      TextView layoutPickUpMealConfig = rootView.findViewById(id);
      if (layoutPickUpMealConfig == null) {
        break missingId;
      }

      id = R.id.layoutStaff;
      TextView layoutStaff = rootView.findViewById(id);
      if (layoutStaff == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      ConstraintLayout layoutStore = rootView.findViewById(id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layoutSubStore;
      TextView layoutSubStore = rootView.findViewById(id);
      if (layoutSubStore == null) {
        break missingId;
      }

      id = R.id.operation_layout;
      ConstraintLayout operationLayout = rootView.findViewById(id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAnalyseTitle;
      TextView tvAnalyseTitle = rootView.findViewById(id);
      if (tvAnalyseTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finished_orders;
      TextView tvFinishedOrders = rootView.findViewById(id);
      if (tvFinishedOrders == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = rootView.findViewById(id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTakeOutOrder;
      TextView tvTakeOutOrder = rootView.findViewById(id);
      if (tvTakeOutOrder == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = rootView.findViewById(id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tvTodayFinishedOrdersNum;
      TextView tvTodayFinishedOrdersNum = rootView.findViewById(id);
      if (tvTodayFinishedOrdersNum == null) {
        break missingId;
      }

      id = R.id.tvTodayTurnoverNum;
      TextView tvTodayTurnoverNum = rootView.findViewById(id);
      if (tvTodayTurnoverNum == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = rootView.findViewById(id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_yestoday;
      TextView tvYestoday = rootView.findViewById(id);
      if (tvYestoday == null) {
        break missingId;
      }

      id = R.id.tvYestodayFinishedOrdersNum;
      TextView tvYestodayFinishedOrdersNum = rootView.findViewById(id);
      if (tvYestodayFinishedOrdersNum == null) {
        break missingId;
      }

      id = R.id.tvYestodayTurnoverNum;
      TextView tvYestodayTurnoverNum = rootView.findViewById(id);
      if (tvYestodayTurnoverNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException only once every id has been found.
      return new EsstoreFragmentStoreBinding((LinearLayout) rootView, layoutBg,
          layoutConstraintAnalyse, layoutGoodsAnalyse, layoutKpiAnalyse, layoutMainRoot,
          layoutOverview, layoutPickUpMealConfig, layoutStaff, layoutStore, layoutSubStore,
          operationLayout, title, tvAnalyseTitle, tvDate, tvFinishedOrders, tvOperation, tvOverview,
          tvStore, tvTakeOutOrder, tvToday, tvTodayDate, tvTodayFinishedOrdersNum,
          tvTodayTurnoverNum, tvTurnover, tvYestoday, tvYestodayFinishedOrdersNum,
          tvYestodayTurnoverNum);
    }
    // Puts the failed id's resource name, such as one ending in id/tvTodayDate, into the message
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
