/*
 * Binds a card whose CardView root holds three text views, so callers can set their text directly.
 * Both inflate overloads build the tree and pass it to bind. bind searches for each view in order
 * and returns a binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutCommodityKanbanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCommodityAmount;

  /**
   * R.id.tvMonth is also used by EsstoreLayoutBusinessBoardBinding. Each bind searches only
   * beneath its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNumberOfProducts;

  private EsstoreLayoutCommodityKanbanBinding(@NonNull CardView rootView,
      @NonNull TextView tvCommodityAmount, @NonNull TextView tvMonth,
      @NonNull TextView tvNumberOfProducts) {
    this.rootView = rootView;
    this.tvCommodityAmount = tvCommodityAmount;
    this.tvMonth = tvMonth;
    this.tvNumberOfProducts = tvNumberOfProducts;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutCommodityKanbanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutCommodityKanbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this card's root; the parent, if any, only
    // informs its layout params until attached below.
    View root = inflater.inflate(R.layout.esstore_layout_commodity_kanban, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutCommodityKanbanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvCommodityAmount;
      TextView tvCommodityAmount = rootView.findViewById(id);
      if (tvCommodityAmount == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvNumberOfProducts;
      TextView tvNumberOfProducts = rootView.findViewById(id);
      if (tvNumberOfProducts == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; another root class throws ClassCastException.
      return new EsstoreLayoutCommodityKanbanBinding((CardView) rootView, tvCommodityAmount,
          tvMonth, tvNumberOfProducts);
    }
    // id holds the first failed lookup. For example, if tvCommodityAmount is found and tvMonth is
    // not, the message names tvMonth and tvNumberOfProducts is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
