/*
 * Binds an input tips item whose ConstraintLayout root is also exposed as clTipsItem, alongside
 * one tips text view. inflate creates the item from its layout and hands it to bind, which
 * resolves the text view or throws naming the missing ID.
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

public final class EsstoreItemInputTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTipsItem;

  @NonNull
  public final TextView tvTips;

  private EsstoreItemInputTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTipsItem, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clTipsItem = clTipsItem;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemInputTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemInputTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esstore_item_input_tips, parent, false);
    // Attaching is done here rather than by the inflater, so the item root is what gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemInputTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clTipsItem and rootView end up as the same object; casting first means a
      // non-ConstraintLayout root fails with ClassCastException before tvTips is searched for.
      ConstraintLayout clTipsItem = (ConstraintLayout) rootView;

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new EsstoreItemInputTipsBinding((ConstraintLayout) rootView, clTipsItem, tvTips);
    }
    // Only tvTips can be missing, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
