/*
 * Binds a small add layout: an icon and a label inside a LinearLayout root. bind searches the tree
 * for the icon and the label, but takes layoutAdd straight from the root view. As a result,
 * layoutAdd and getRoot() always refer to the same object. A failed search throws a
 * NullPointerException that names the missing id.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final TextView tvAdd;

  private EsstoreLayoutAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout layoutAdd, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutAdd = layoutAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached so bind gets the layout's own root; attaching, if requested,
    // follows below.
    View root = inflater.inflate(R.layout.esstore_layout_add_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutAddItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // This step has no lookup, so it can never take the missing-id path. If the root is not a
      // LinearLayout, the cast throws ClassCastException instead.
      LinearLayout layoutAdd = (LinearLayout) rootView;

      // Runs only after ivAdd was found. If tvAdd is absent, id now holds R.id.tvAdd and the
      // exception names it.
      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new EsstoreLayoutAddItemBinding((LinearLayout) rootView, ivAdd, layoutAdd, tvAdd);
    }
    // id is whichever of ivAdd or tvAdd failed first; layoutAdd never contributes an id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
