/*
 * Binds the esstore_item_poi_address layout to typed fields. The root ConstraintLayout is exposed
 * both through getRoot and as clPoiItem, alongside one ImageView and two TextViews. inflate builds
 * the tree and calls bind. bind finds the three children by id and throws an exception naming the
 * first id that is absent.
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

public final class EsstoreItemPoiAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPoiItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  /**
   * clPoiItem and rootView receive the same object from bind, so both fields refer to one view.
   */
  private EsstoreItemPoiAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPoiItem, @NonNull ImageView ivCheck, @NonNull TextView tvAddress,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.clPoiItem = clPoiItem;
    this.ivCheck = ivCheck;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated ConstraintLayout, not the parent, is handed to bind.
    // A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.esstore_item_poi_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemPoiAddressBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // clPoiItem is the root itself, so it has no findViewById call and no null check. The cast
      // runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException at once.
      ConstraintLayout clPoiItem = (ConstraintLayout) rootView;

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      // Passes the root twice: once as the value getRoot returns and once as clPoiItem.
      return new EsstoreItemPoiAddressBinding((ConstraintLayout) rootView, clPoiItem, ivCheck,
          tvAddress, tvArea);
    }
    // id is only ever left holding one of the three child ids, because the root step never assigns
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
