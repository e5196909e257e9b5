/*
 * Wraps the pick-up-meal popup layout, a LinearLayout root containing a RadioGroup and three
 * RadioButtons, in typed final fields. The caller inflates through inflate or binds an existing
 * view through bind. Either way, bind checks the group and then the buttons in a fixed order and
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutPickUpMealPoppupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this is found by id, so it is a separate view from rootView.
   */
  @NonNull
  public final RadioGroup layoutRg;

  @NonNull
  public final RadioButton rbAllShop;

  @NonNull
  public final RadioButton rbNoOrderGoShop;

  @NonNull
  public final RadioButton rbOrderGoShop;

  private EsstoreLayoutPickUpMealPoppupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup layoutRg, @NonNull RadioButton rbAllShop,
      @NonNull RadioButton rbNoOrderGoShop, @NonNull RadioButton rbOrderGoShop) {
    this.rootView = rootView;
    this.layoutRg = layoutRg;
    this.rbAllShop = rbAllShop;
    this.rbNoOrderGoShop = rbNoOrderGoShop;
    this.rbOrderGoShop = rbOrderGoShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutPickUpMealPoppupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutPickUpMealPoppupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.esstore_layout_pick_up_meal_poppup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutPickUpMealPoppupBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Order is layoutRg, rbAllShop, rbNoOrderGoShop, rbOrderGoShop; if all three buttons are
    // missing, the message names rbAllShop.
    missingId: {
      id = R.id.layoutRg;
      RadioGroup layoutRg = rootView.findViewById(id);
      if (layoutRg == null) {
        break missingId;
      }

      id = R.id.rbAllShop;
      RadioButton rbAllShop = rootView.findViewById(id);
      if (rbAllShop == null) {
        break missingId;
      }

      id = R.id.rbNoOrderGoShop;
      RadioButton rbNoOrderGoShop = rootView.findViewById(id);
      if (rbNoOrderGoShop == null) {
        break missingId;
      }

      id = R.id.rbOrderGoShop;
      RadioButton rbOrderGoShop = rootView.findViewById(id);
      if (rbOrderGoShop == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than earlier.
      return new EsstoreLayoutPickUpMealPoppupBinding((LinearLayout) rootView, layoutRg, rbAllShop,
          rbNoOrderGoShop, rbOrderGoShop);
    }
    // id holds the id of the lookup that returned null; getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
