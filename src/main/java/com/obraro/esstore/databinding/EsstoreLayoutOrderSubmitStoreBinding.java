/*
 * Gives typed access to the order-submit store section: a ConstraintLayout root holding one plain
 * view and five TextViews. inflate produces the layout and hands its root to bind. bind casts the
 * root, looks up the six children in a set order and, if all are present, builds the binding;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutOrderSubmitStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself; the cast in bind supplies it, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStoreArea;

  @NonNull
  public final TextView tvStoreAreaTips;

  @NonNull
  public final TextView tvStoreNameTips;

  @NonNull
  public final TextView tvStoreTips;

  private EsstoreLayoutOrderSubmitStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStore, @NonNull View line1, @NonNull TextView tvShopName,
      @NonNull TextView tvStoreArea, @NonNull TextView tvStoreAreaTips,
      @NonNull TextView tvStoreNameTips, @NonNull TextView tvStoreTips) {
    this.rootView = rootView;
    this.clStore = clStore;
    this.line1 = line1;
    this.tvShopName = tvShopName;
    this.tvStoreArea = tvStoreArea;
    this.tvStoreAreaTips = tvStoreAreaTips;
    this.tvStoreNameTips = tvStoreNameTips;
    this.tvStoreTips = tvStoreTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root, which bind then
    // treats as the ConstraintLayout.
    View root = inflater.inflate(R.layout.esstore_layout_order_submit_store, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitStoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Order of checks is line1, tv_shop_name, tv_store_area, tv_store_area_tips,
    // tv_store_name_tips, tv_store_tips; only the first absent one in that order is reported.
    missingId: {
      // A non-ConstraintLayout root throws ClassCastException here, before any child lookup.
      ConstraintLayout clStore = (ConstraintLayout) rootView;

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_store_area;
      TextView tvStoreArea = rootView.findViewById(id);
      if (tvStoreArea == null) {
        break missingId;
      }

      id = R.id.tv_store_area_tips;
      TextView tvStoreAreaTips = rootView.findViewById(id);
      if (tvStoreAreaTips == null) {
        break missingId;
      }

      id = R.id.tv_store_name_tips;
      TextView tvStoreNameTips = rootView.findViewById(id);
      if (tvStoreNameTips == null) {
        break missingId;
      }

      id = R.id.tv_store_tips;
      TextView tvStoreTips = rootView.findViewById(id);
      if (tvStoreTips == null) {
        break missingId;
      }

      return new EsstoreLayoutOrderSubmitStoreBinding((ConstraintLayout) rootView, clStore, line1,
          tvShopName, tvStoreArea, tvStoreAreaTips, tvStoreNameTips, tvStoreTips);
    }
    // id keeps the value it was last given, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
