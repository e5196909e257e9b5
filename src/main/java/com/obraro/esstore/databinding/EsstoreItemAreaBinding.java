/*
 * Binds the esstore_item_area layout, whose RelativeLayout root holds a delete ImageView and an
 * area TextView, to two final fields. inflate builds the tree and hands it to bind, which checks
 * both views before building the binding.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreItemAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvArea;

  private EsstoreItemAreaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; adding to it happens next and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.esstore_item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // ivDelete is checked before tvArea, so if both are missing the message names ivDelete. The
    // RelativeLayout cast runs only after both views are found.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      return new EsstoreItemAreaBinding((RelativeLayout) rootView, ivDelete, tvArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
