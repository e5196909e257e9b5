/*
 * Wraps one inflated esstore_item_overview_analyse_form view tree and exposes its children as
 * final public fields, so callers reach them without repeated findViewById calls. Both inflate
 * overloads build the tree and pass it to bind. bind is also the entry point when the tree already
 * exists. bind looks up each child by id in a fixed order and calls the private constructor only
 * once every lookup has succeeded. Otherwise it throws an exception naming the first id it could
 * not find. The fields hold one LinearLayout root, one RelativeLayout and thirty TextViews.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class EsstoreItemOverviewAnalyseFormBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to LinearLayout; callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child field that is not a TextView, and it is the first lookup bind makes.
   */
  @NonNull
  public final RelativeLayout rlTimeOut;

  @NonNull
  public final TextView tvActualOrderCount;

  @NonNull
  public final TextView tvActualOrderCountTitle;

  @NonNull
  public final TextView tvActualSoldTitle;

  @NonNull
  public final TextView tvActualSoldValue;

  @NonNull
  public final TextView tvCompletedRefundMoney;

  @NonNull
  public final TextView tvCompletedRefundMoneyTitle;

  @NonNull
  public final TextView tvCompletedRefundNum;

  @NonNull
  public final TextView tvDeliverTitle;

  @NonNull
  public final TextView tvDeliverValue;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLogisticsCommission;

  @NonNull
  public final TextView tvSelfPickOrderCount;

  @NonNull
  public final TextView tvSelfPickOrderCountTitle;

  @NonNull
  public final TextView tvSelfPickPackTitle;

  @NonNull
  public final TextView tvSelfPickPackValue;

  @NonNull
  public final TextView tvSelfPickTitle;

  @NonNull
  public final TextView tvSelfPickValue;

  @NonNull
  public final TextView tvTakeOutOrderCount;

  @NonNull
  public final TextView tvTakeOutOrderCountTitle;

  @NonNull
  public final TextView tvTakeOutPackTitle;

  @NonNull
  public final TextView tvTakeOutPackValue;

  @NonNull
  public final TextView tvTakeOutSoldTitle;

  @NonNull
  public final TextView tvTakeOutSoldValue;

  @NonNull
  public final TextView tvTimeOutNum;

  @NonNull
  public final TextView tvTimeOutRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalOrderCount;

  @NonNull
  public final TextView tvTotalOrderTitle;

  @NonNull
  public final TextView tvTotalSoldTitle;

  @NonNull
  public final TextView tvTotalSoldValue;

  /**
   * Each argument is stored unchanged. The parameter order must match the argument order in bind.
   * Almost all parameters share the type TextView, so swapping two of them would still compile but
   * would wire a field to the wrong view.
   */
  private EsstoreItemOverviewAnalyseFormBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTimeOut, @NonNull TextView tvActualOrderCount,
      @NonNull TextView tvActualOrderCountTitle, @NonNull TextView tvActualSoldTitle,
      @NonNull TextView tvActualSoldValue, @NonNull TextView tvCompletedRefundMoney,
      @NonNull TextView tvCompletedRefundMoneyTitle, @NonNull TextView tvCompletedRefundNum,
      @NonNull TextView tvDeliverTitle, @NonNull TextView tvDeliverValue,
      @NonNull TextView tvDetail, @NonNull TextView tvLogisticsCommission,
      @NonNull TextView tvSelfPickOrderCount, @NonNull TextView tvSelfPickOrderCountTitle,
      @NonNull TextView tvSelfPickPackTitle, @NonNull TextView tvSelfPickPackValue,
      @NonNull TextView tvSelfPickTitle, @NonNull TextView tvSelfPickValue,
      @NonNull TextView tvTakeOutOrderCount, @NonNull TextView tvTakeOutOrderCountTitle,
      @NonNull TextView tvTakeOutPackTitle, @NonNull TextView tvTakeOutPackValue,
      @NonNull TextView tvTakeOutSoldTitle, @NonNull TextView tvTakeOutSoldValue,
      @NonNull TextView tvTimeOutNum, @NonNull TextView tvTimeOutRate, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalOrderCount, @NonNull TextView tvTotalOrderTitle,
      @NonNull TextView tvTotalSoldTitle, @NonNull TextView tvTotalSoldValue) {
    this.rootView = rootView;
    this.rlTimeOut = rlTimeOut;
    this.tvActualOrderCount = tvActualOrderCount;
    this.tvActualOrderCountTitle = tvActualOrderCountTitle;
    this.tvActualSoldTitle = tvActualSoldTitle;
    this.tvActualSoldValue = tvActualSoldValue;
    this.tvCompletedRefundMoney = tvCompletedRefundMoney;
    this.tvCompletedRefundMoneyTitle = tvCompletedRefundMoneyTitle;
    this.tvCompletedRefundNum = tvCompletedRefundNum;
    this.tvDeliverTitle = tvDeliverTitle;
    this.tvDeliverValue = tvDeliverValue;
    this.tvDetail = tvDetail;
    this.tvLogisticsCommission = tvLogisticsCommission;
    this.tvSelfPickOrderCount = tvSelfPickOrderCount;
    this.tvSelfPickOrderCountTitle = tvSelfPickOrderCountTitle;
    this.tvSelfPickPackTitle = tvSelfPickPackTitle;
    this.tvSelfPickPackValue = tvSelfPickPackValue;
    this.tvSelfPickTitle = tvSelfPickTitle;
    this.tvSelfPickValue = tvSelfPickValue;
    this.tvTakeOutOrderCount = tvTakeOutOrderCount;
    this.tvTakeOutOrderCountTitle = tvTakeOutOrderCountTitle;
    this.tvTakeOutPackTitle = tvTakeOutPackTitle;
    this.tvTakeOutPackValue = tvTakeOutPackValue;
    this.tvTakeOutSoldTitle = tvTakeOutSoldTitle;
    this.tvTakeOutSoldValue = tvTakeOutSoldValue;
    this.tvTimeOutNum = tvTimeOutNum;
    this.tvTimeOutRate = tvTimeOutRate;
    this.tvTitle = tvTitle;
    this.tvTotalOrderCount = tvTotalOrderCount;
    this.tvTotalOrderTitle = tvTotalOrderTitle;
    this.tvTotalSoldTitle = tvTotalSoldTitle;
    this.tvTotalSoldValue = tvTotalSoldValue;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build LayoutParams from, so the layout_
   * attributes on the root element are not applied. Use the three-argument form when the target
   * container is known.
   */
  @NonNull
  public static EsstoreItemOverviewAnalyseFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemOverviewAnalyseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built for it, and attach is always false.
    // That way LayoutInflater returns the inflated root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.esstore_item_overview_analyse_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is attached before bind runs, so if a required child is missing the
    // exception comes after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one from inflate. rootView
   * itself must be a LinearLayout, but that cast is checked only after all lookups succeed.
   */
  @NonNull
  public static EsstoreItemOverviewAnalyseFormBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // id is assigned before each lookup, so whenever a break happens, id holds the id whose lookup
    // returned null. findViewById searches rootView and all of its descendants.
    missingId: {
      id = R.id.rlTimeOut;
      RelativeLayout rlTimeOut = rootView.findViewById(id);
      if (rlTimeOut == null) {
        break missingId;
      }

      id = R.id.tvActualOrderCount;
      TextView tvActualOrderCount = rootView.findViewById(id);
      if (tvActualOrderCount == null) {
        break missingId;
      }

      id = R.id.tvActualOrderCountTitle;
      TextView tvActualOrderCountTitle = rootView.findViewById(id);
      if (tvActualOrderCountTitle == null) {
        break missingId;
      }

      id = R.id.tvActualSoldTitle;
      TextView tvActualSoldTitle = rootView.findViewById(id);
      if (tvActualSoldTitle == null) {
        break missingId;
      }

      id = R.id.tvActualSoldValue;
      TextView tvActualSoldValue = rootView.findViewById(id);
      if (tvActualSoldValue == null) {
        break missingId;
      }

      id = R.id.tvCompletedRefundMoney;
      TextView tvCompletedRefundMoney = rootView.findViewById(id);
      if (tvCompletedRefundMoney == null) {
        break missingId;
      }

      id = R.id.tvCompletedRefundMoneyTitle;
      TextView tvCompletedRefundMoneyTitle = rootView.findViewById(id);
      if (tvCompletedRefundMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tvCompletedRefundNum;
      TextView tvCompletedRefundNum = rootView.findViewById(id);
      if (tvCompletedRefundNum == null) {
        break missingId;
      }

      id = R.id.tvDeliverTitle;
      TextView tvDeliverTitle = rootView.findViewById(id);
      if (tvDeliverTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliverValue;
      TextView tvDeliverValue = rootView.findViewById(id);
      if (tvDeliverValue == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvLogisticsCommission;
      TextView tvLogisticsCommission = rootView.findViewById(id);
      if (tvLogisticsCommission == null) {
        break missingId;
      }

      id = R.id.tvSelfPickOrderCount;
      TextView tvSelfPickOrderCount = rootView.findViewById(id);
      if (tvSelfPickOrderCount == null) {
        break missingId;
      }

      id = R.id.tvSelfPickOrderCountTitle;
      TextView tvSelfPickOrderCountTitle = rootView.findViewById(id);
      if (tvSelfPickOrderCountTitle == null) {
        break missingId;
      }

      id = R.id.tvSelfPickPackTitle;
      TextView tvSelfPickPackTitle = rootView.findViewById(id);
      if (tvSelfPickPackTitle == null) {
        break missingId;
      }

      id = R.id.tvSelfPickPackValue;
      TextView tvSelfPickPackValue = rootView.findViewById(id);
      if (tvSelfPickPackValue == null) {
        break missingId;
      }

      id = R.id.tvSelfPickTitle;
      TextView tvSelfPickTitle = rootView.findViewById(id);
      if (tvSelfPickTitle == null) {
        break missingId;
      }

      id = R.id.tvSelfPickValue;
      TextView tvSelfPickValue = rootView.findViewById(id);
      if (tvSelfPickValue == null) {
        break missingId;
      }

      id = R.id.tvTakeOutOrderCount;
      TextView tvTakeOutOrderCount = rootView.findViewById(id);
      if (tvTakeOutOrderCount == null) {
        break missingId;
      }

      id = R.id.tvTakeOutOrderCountTitle;
      TextView tvTakeOutOrderCountTitle = rootView.findViewById(id);
      if (tvTakeOutOrderCountTitle == null) {
        break missingId;
      }

      id = R.id.tvTakeOutPackTitle;
      TextView tvTakeOutPackTitle = rootView.findViewById(id);
      if (tvTakeOutPackTitle == null) {
        break missingId;
      }

      id = R.id.tvTakeOutPackValue;
      TextView tvTakeOutPackValue = rootView.findViewById(id);
      if (tvTakeOutPackValue == null) {
        break missingId;
      }

      id = R.id.tvTakeOutSoldTitle;
      TextView tvTakeOutSoldTitle = rootView.findViewById(id);
      if (tvTakeOutSoldTitle == null) {
        break missingId;
      }

      id = R.id.tvTakeOutSoldValue;
      TextView tvTakeOutSoldValue = rootView.findViewById(id);
      if (tvTakeOutSoldValue == null) {
        break missingId;
      }

      id = R.id.tvTimeOutNum;
      TextView tvTimeOutNum = rootView.findViewById(id);
      if (tvTimeOutNum == null) {
        break missingId;
      }

      id = R.id.tvTimeOutRate;
      TextView tvTimeOutRate = rootView.findViewById(id);
      if (tvTimeOutRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderCount;
      TextView tvTotalOrderCount = rootView.findViewById(id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderTitle;
      TextView tvTotalOrderTitle = rootView.findViewById(id);
      if (tvTotalOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSoldTitle;
      TextView tvTotalSoldTitle = rootView.findViewById(id);
      if (tvTotalSoldTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSoldValue;
      TextView tvTotalSoldValue = rootView.findViewById(id);
      if (tvTotalSoldValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which keeps the @NonNull contract of
      // each field. A root that is not a LinearLayout fails here with a ClassCastException instead
      // of the missing-view message.
      return new EsstoreItemOverviewAnalyseFormBinding((LinearLayout) rootView, rlTimeOut,
          tvActualOrderCount, tvActualOrderCountTitle, tvActualSoldTitle, tvActualSoldValue,
          tvCompletedRefundMoney, tvCompletedRefundMoneyTitle, tvCompletedRefundNum,
          tvDeliverTitle, tvDeliverValue, tvDetail, tvLogisticsCommission, tvSelfPickOrderCount,
          tvSelfPickOrderCountTitle, tvSelfPickPackTitle, tvSelfPickPackValue, tvSelfPickTitle,
          tvSelfPickValue, tvTakeOutOrderCount, tvTakeOutOrderCountTitle, tvTakeOutPackTitle,
          tvTakeOutPackValue, tvTakeOutSoldTitle, tvTakeOutSoldValue, tvTimeOutNum, tvTimeOutRate,
          tvTitle, tvTotalOrderCount, tvTotalOrderTitle, tvTotalSoldTitle, tvTotalSoldValue);
    }
    // For example, if the layout had no tvDetail, the checks for rlTimeOut through tvDeliverValue
    // would pass and id would be set to R.id.tvDetail. The lookup would return null, the break
    // would land here, and getResourceName would give a name in the package:type/entry form ending
    // in id/tvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so after that view is added to the layout, the next
    // missing one, if any, surfaces on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
