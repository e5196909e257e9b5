/*
 * Binds an order transfer item, a LinearLayout containing one shop selection text view. inflate
 * creates the item from its layout, optionally adds it to a parent, and passes it to bind, which
 * finds tvShopSelect or throws an exception naming the missing resource.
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

public final class EsstoreItemOrderTransToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShopSelect;

  private EsstoreItemOrderTransToBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShopSelect) {
    this.rootView = rootView;
    this.tvShopSelect = tvShopSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemOrderTransToBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemOrderTransToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esstore_item_order_trans_to, parent, false);
    // Attaching is left to this branch so that the item root, not the parent, is bound; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemOrderTransToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup is needed, so id can only ever refer to tvShopSelect when the error path
      // runs.
      id = R.id.tvShopSelect;
      TextView tvShopSelect = rootView.findViewById(id);
      if (tvShopSelect == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type throws
      // ClassCastException only once tvShopSelect has been found.
      return new EsstoreItemOrderTransToBinding((LinearLayout) rootView, tvShopSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
