/*
 * Binds the esstore_item_pick_up_meal_card layout, whose root is a CardView, to typed fields: two
 * plain Views and nine TextViews. Both inflate overloads inflate the layout and delegate to bind.
 * bind checks each id in field order and builds the binding only when all eleven children are
 * present. If any is absent, it throws an exception naming the first missing id.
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

/**
 * Built only through bind, because the constructor is private; all fields are final and refer to
 * views inside the one CardView tree.
 */
public final class EsstoreItemPickUpMealCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as View rather than a subclass, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View lineSpace1;

  @NonNull
  public final View lineSpace2;

  @NonNull
  public final TextView rvOrderTransTo;

  @NonNull
  public final TextView tvCancelOrderGo;

  @NonNull
  public final TextView tvDestShopAddress;

  @NonNull
  public final TextView tvDestShopName;

  @NonNull
  public final TextView tvOrderGoState;

  @NonNull
  public final TextView tvOriginShopAddress;

  @NonNull
  public final TextView tvOriginShopName;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Stores the arguments as given. Nine parameters are TextViews, so the argument order in bind
   * must follow this parameter order exactly, or fields would point at the wrong views without any
   * compile error.
   */
  private EsstoreItemPickUpMealCardBinding(@NonNull CardView rootView, @NonNull View lineSpace1,
      @NonNull View lineSpace2, @NonNull TextView rvOrderTransTo, @NonNull TextView tvCancelOrderGo,
      @NonNull TextView tvDestShopAddress, @NonNull TextView tvDestShopName,
      @NonNull TextView tvOrderGoState, @NonNull TextView tvOriginShopAddress,
      @NonNull TextView tvOriginShopName, @NonNull TextView tvOriginal,
      @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.lineSpace1 = lineSpace1;
    this.lineSpace2 = lineSpace2;
    this.rvOrderTransTo = rvOrderTransTo;
    this.tvCancelOrderGo = tvCancelOrderGo;
    this.tvDestShopAddress = tvDestShopAddress;
    this.tvDestShopName = tvDestShopName;
    this.tvOrderGoState = tvOrderGoState;
    this.tvOriginShopAddress = tvOriginShopAddress;
    this.tvOriginShopName = tvOriginShopName;
    this.tvOriginal = tvOriginal;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemPickUpMealCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams. Prefer the overload
    // that takes a parent when the card will be placed in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemPickUpMealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that LayoutInflater returns the CardView itself, which bind
    // needs. Attaching, if requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.esstore_item_pick_up_meal_card, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemPickUpMealCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Each id is stored before its lookup, so after a break, id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.lineSpace1;
      View lineSpace1 = rootView.findViewById(id);
      if (lineSpace1 == null) {
        break missingId;
      }

      id = R.id.lineSpace2;
      View lineSpace2 = rootView.findViewById(id);
      if (lineSpace2 == null) {
        break missingId;
      }

      id = R.id.rvOrderTransTo;
      TextView rvOrderTransTo = rootView.findViewById(id);
      if (rvOrderTransTo == null) {
        break missingId;
      }

      id = R.id.tvCancelOrderGo;
      TextView tvCancelOrderGo = rootView.findViewById(id);
      if (tvCancelOrderGo == null) {
        break missingId;
      }

      id = R.id.tvDestShopAddress;
      TextView tvDestShopAddress = rootView.findViewById(id);
      if (tvDestShopAddress == null) {
        break missingId;
      }

      id = R.id.tvDestShopName;
      TextView tvDestShopName = rootView.findViewById(id);
      if (tvDestShopName == null) {
        break missingId;
      }

      id = R.id.tvOrderGoState;
      TextView tvOrderGoState = rootView.findViewById(id);
      if (tvOrderGoState == null) {
        break missingId;
      }

      id = R.id.tvOriginShopAddress;
      TextView tvOriginShopAddress = rootView.findViewById(id);
      if (tvOriginShopAddress == null) {
        break missingId;
      }

      id = R.id.tvOriginShopName;
      TextView tvOriginShopName = rootView.findViewById(id);
      if (tvOriginShopName == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The CardView cast happens only after all eleven lookups succeed. A root of another type
      // then throws ClassCastException rather than the missing-view exception.
      return new EsstoreItemPickUpMealCardBinding((CardView) rootView, lineSpace1, lineSpace2,
          rvOrderTransTo, tvCancelOrderGo, tvDestShopAddress, tvDestShopName, tvOrderGoState,
          tvOriginShopAddress, tvOriginShopName, tvOriginal, tvTransfer);
    }
    // Resources.getResourceName turns the int id into a package:type/entry name, so the message
    // shows a readable id such as one ending in id/tvTransfer instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
