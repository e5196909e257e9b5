/*
 * Binds the order-source layout, which has a root ConstraintLayout, a nested ConstraintLayout, a
 * RecyclerView and four text views. The inflate methods create the tree and pass it to bind. bind
 * either returns a binding with every field non-null or throws, naming the first child it could
 * not find. The root is reachable both through getRoot and as cOrderSource.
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

public final class EsdataLayoutOrderSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(). bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout cOrderSource;

  /**
   * A separate child found by the ID cl_order_source, not the root held in cOrderSource.
   */
  @NonNull
  public final ConstraintLayout clOrderSource;

  @NonNull
  public final RecyclerView recyclerOrderSource;

  /**
   * Required like every other field, so a layout without tv_no_data makes bind throw.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOrderCountTips;

  @NonNull
  public final TextView tvOrderScaleTips;

  @NonNull
  public final TextView tvOrderSourceTips;

  private EsdataLayoutOrderSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cOrderSource, @NonNull ConstraintLayout clOrderSource,
      @NonNull RecyclerView recyclerOrderSource, @NonNull TextView tvNoData,
      @NonNull TextView tvOrderCountTips, @NonNull TextView tvOrderScaleTips,
      @NonNull TextView tvOrderSourceTips) {
    this.rootView = rootView;
    this.cOrderSource = cOrderSource;
    this.clOrderSource = clOrderSource;
    this.recyclerOrderSource = recyclerOrderSource;
    this.tvNoData = tvNoData;
    this.tvOrderCountTips = tvOrderCountTips;
    this.tvOrderScaleTips = tvOrderScaleTips;
    this.tvOrderSourceTips = tvOrderSourceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsdataLayoutOrderSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsdataLayoutOrderSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached through addView when
    // attachToParent is true, and inflate returns the inflated root.
    View root = inflater.inflate(R.layout.esdata_layout_order_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsdataLayoutOrderSourceBinding bind(@NonNull View rootView) {
    int id;
    // The root cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-ID exception.
    missingId: {
      ConstraintLayout cOrderSource = (ConstraintLayout) rootView;

      // From here on, each failed lookup breaks to the throw, with id still holding the ID just
      // tried.
      id = R.id.cl_order_source;
      ConstraintLayout clOrderSource = (ConstraintLayout) rootView.findViewById(id);
      if (clOrderSource == null) {
        break missingId;
      }

      id = R.id.recyclerOrderSource;
      RecyclerView recyclerOrderSource = (RecyclerView) rootView.findViewById(id);
      if (recyclerOrderSource == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_order_count_tips;
      TextView tvOrderCountTips = (TextView) rootView.findViewById(id);
      if (tvOrderCountTips == null) {
        break missingId;
      }

      id = R.id.tv_order_scale_tips;
      TextView tvOrderScaleTips = (TextView) rootView.findViewById(id);
      if (tvOrderScaleTips == null) {
        break missingId;
      }

      id = R.id.tv_order_source_tips;
      TextView tvOrderSourceTips = (TextView) rootView.findViewById(id);
      if (tvOrderSourceTips == null) {
        break missingId;
      }

      return new EsdataLayoutOrderSourceBinding((ConstraintLayout) rootView, cOrderSource,
          clOrderSource, recyclerOrderSource, tvNoData, tvOrderCountTips, tvOrderScaleTips,
          tvOrderSourceTips);
    }
    // If tv_order_count_tips and every later child are absent, the message names only
    // tv_order_count_tips, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
