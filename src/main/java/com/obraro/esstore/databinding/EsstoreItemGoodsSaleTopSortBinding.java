/*
 * Binds a sales top-ranking row: six text views covering sort position, goods name, unit price,
 * sold count, sold value and share are looked up once and kept as final public fields. Both
 * inflate overloads end in bind, which checks the views in declaration order and throws on the
 * first one missing. The root is stored privately and returned from getRoot.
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

public final class EsstoreItemGoodsSaleTopSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSinglePrice;

  @NonNull
  public final TextView tvSoldNum;

  @NonNull
  public final TextView tvSoldPercent;

  @NonNull
  public final TextView tvSoldValue;

  @NonNull
  public final TextView tvSortId;

  private EsstoreItemGoodsSaleTopSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsName, @NonNull TextView tvSinglePrice, @NonNull TextView tvSoldNum,
      @NonNull TextView tvSoldPercent, @NonNull TextView tvSoldValue, @NonNull TextView tvSortId) {
    this.rootView = rootView;
    this.tvGoodsName = tvGoodsName;
    this.tvSinglePrice = tvSinglePrice;
    this.tvSoldNum = tvSoldNum;
    this.tvSoldPercent = tvSoldPercent;
    this.tvSoldValue = tvSoldValue;
    this.tvSortId = tvSortId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemGoodsSaleTopSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemGoodsSaleTopSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated row rather than the
    // parent; adding it to the parent happens below only when asked.
    View root = inflater.inflate(R.layout.esstore_item_goods_sale_top_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemGoodsSaleTopSortBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error code, carrying the last ID tried in
    // id.
    missingId: {
      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvSinglePrice;
      TextView tvSinglePrice = rootView.findViewById(id);
      if (tvSinglePrice == null) {
        break missingId;
      }

      id = R.id.tvSoldNum;
      TextView tvSoldNum = rootView.findViewById(id);
      if (tvSoldNum == null) {
        break missingId;
      }

      id = R.id.tvSoldPercent;
      TextView tvSoldPercent = rootView.findViewById(id);
      if (tvSoldPercent == null) {
        break missingId;
      }

      id = R.id.tvSoldValue;
      TextView tvSoldValue = rootView.findViewById(id);
      if (tvSoldValue == null) {
        break missingId;
      }

      id = R.id.tvSortId;
      TextView tvSortId = rootView.findViewById(id);
      if (tvSortId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of another
      // type passes the ID checks and then throws ClassCastException here.
      return new EsstoreItemGoodsSaleTopSortBinding((LinearLayout) rootView, tvGoodsName,
          tvSinglePrice, tvSoldNum, tvSoldPercent, tvSoldValue, tvSortId);
    }
    // Reached only through a break, so id is never unassigned here; the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
