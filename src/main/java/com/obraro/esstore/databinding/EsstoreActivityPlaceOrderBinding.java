/*
 * Holds typed references to the views of the place-order layout so callers skip repeated lookups.
 * inflate inflates R.layout.esstore_activity_place_order and passes the root to bind. bind also
 * works on a root that is already inflated. It finds the button, the save frame and the recycler
 * by id, and fails at once if any of them is absent. getRoot returns the RelativeLayout root for
 * use as a content view.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreActivityPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPlaceOrder;

  @NonNull
  public final FrameLayout layoutSave;

  @NonNull
  public final RecyclerView rvContainer;

  private EsstoreActivityPlaceOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btPlaceOrder, @NonNull FrameLayout layoutSave,
      @NonNull RecyclerView rvContainer) {
    this.rootView = rootView;
    this.btPlaceOrder = btPlaceOrder;
    this.layoutSave = layoutSave;
    this.rvContainer = rvContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added to parent below when asked.
    // parent is still passed so it can supply the root's layout params.
    View root = inflater.inflate(R.layout.esstore_activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btPlaceOrder;
      Button btPlaceOrder = rootView.findViewById(id);
      if (btPlaceOrder == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      FrameLayout layoutSave = rootView.findViewById(id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      RecyclerView rvContainer = rootView.findViewById(id);
      if (rvContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new EsstoreActivityPlaceOrderBinding((RelativeLayout) rootView, btPlaceOrder,
          layoutSave, rvContainer);
    }
    // id still holds the value set before the failed lookup. For example, with layoutSave absent
    // it is R.id.layoutSave, and getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
