/*
 * Wraps one inflated item layout and keeps direct references to its three text views, so callers
 * can set text without repeated lookups. Both inflate overloads only build the view tree, attach
 * it if asked, and pass it to bind. bind returns a binding only after every child lookup succeeds,
 * and throws otherwise. The fields are set once in the private constructor, so the same view
 * instances are returned for the binding's whole lifetime.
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

public final class EsstoreItemSubmitFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFoodCount;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodPrice;

  private EsstoreItemSubmitFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFoodCount, @NonNull TextView tvFoodName, @NonNull TextView tvFoodPrice) {
    this.rootView = rootView;
    this.tvFoodCount = tvFoodCount;
    this.tvFoodName = tvFoodName;
    this.tvFoodPrice = tvFoodPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemSubmitFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemSubmitFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.esstore_item_submit_food, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent with true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemSubmitFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_food_count;
      TextView tvFoodCount = rootView.findViewById(id);
      if (tvFoodCount == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = rootView.findViewById(id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_price;
      TextView tvFoodPrice = rootView.findViewById(id);
      if (tvFoodPrice == null) {
        break missingId;
      }

      // The cast assumes the view passed in is this layout's ConstraintLayout root; any other view
      // class throws ClassCastException.
      return new EsstoreItemSubmitFoodBinding((ConstraintLayout) rootView, tvFoodCount, tvFoodName,
          tvFoodPrice);
    }
    // Reached only through a break, so id holds the first id whose lookup failed. For example, if
    // tv_food_count is found and tv_food_name is not, the message names tv_food_name, and
    // tv_food_price is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
