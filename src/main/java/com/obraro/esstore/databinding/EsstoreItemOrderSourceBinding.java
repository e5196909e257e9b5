/*
 * Wraps an order source item whose whole layout is one TextView, reachable both as the root and as
 * tvOrderSource. Both inflate overloads end in bind, which only checks for null and casts; there
 * are no IDs to search.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreItemOrderSourceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOrderSource;

  private EsstoreItemOrderSourceBinding(@NonNull TextView rootView,
      @NonNull TextView tvOrderSource) {
    this.rootView = rootView;
    this.tvOrderSource = tvOrderSource;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemOrderSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemOrderSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esstore_item_order_source, parent, false);
    // The view was inflated with attachToRoot false, so it is added here only on request, and
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemOrderSourceBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and produce a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvOrderSource are one object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvOrderSource = (TextView) rootView;

    return new EsstoreItemOrderSourceBinding((TextView) rootView, tvOrderSource);
  }
}
