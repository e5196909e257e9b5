/*
 * Wraps one inflated city list item and gives typed references to its root, its image and its name
 * text, so callers never search the view tree themselves. Both inflate overloads build the view
 * from the layout resource and then funnel into bind, which looks up each child and fails fast
 * when one is absent. The resulting object only holds final references and keeps no other state.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCityItem;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final TextView tvCityName;

  private EsstoreItemCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCityItem, @NonNull ImageView ivCity,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.clCityItem = clCityItem;
    this.ivCity = ivCity;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params while attachToRoot stays false; attaching
    // is done by hand below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.esstore_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clCityItem is the root itself, so this cast runs before any lookup and a root of another
      // type throws ClassCastException before the missing-ID check.
      ConstraintLayout clCityItem = (ConstraintLayout) rootView;

      id = R.id.ivCity;
      ImageView ivCity = rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      return new EsstoreItemCityBinding((ConstraintLayout) rootView, clCityItem, ivCity,
          tvCityName);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
