/*
 * Holds typed references to the views of the order-submit food section: a ConstraintLayout root
 * containing a RecyclerView, two plain views and six TextViews. inflate creates the layout,
 * attaches it only when asked, and passes the root to bind. bind checks each required child in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. All fields are final, so a binding reflects the view tree as it was when bind
 * ran.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutOrderSubmitFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind sets it by casting the root, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout clFood;

  @NonNull
  public final RecyclerView foodRecyclerView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvAreaTips;

  @NonNull
  public final TextView tvFoodCountTips;

  @NonNull
  public final TextView tvFoodNameTips;

  @NonNull
  public final TextView tvFoodPriceTips;

  @NonNull
  public final TextView tvPriceSum;

  private EsstoreLayoutOrderSubmitFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFood, @NonNull RecyclerView foodRecyclerView,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tvAreaTips,
      @NonNull TextView tvFoodCountTips, @NonNull TextView tvFoodNameTips,
      @NonNull TextView tvFoodPriceTips, @NonNull TextView tvPriceSum) {
    this.rootView = rootView;
    this.clFood = clFood;
    this.foodRecyclerView = foodRecyclerView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAreaTips = tvAreaTips;
    this.tvFoodCountTips = tvFoodCountTips;
    this.tvFoodNameTips = tvFoodNameTips;
    this.tvFoodPriceTips = tvFoodPriceTips;
    this.tvPriceSum = tvPriceSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent, which is
    // what bind needs to cast and search.
    View root = inflater.inflate(R.layout.esstore_layout_order_submit_food, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitFoodBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Lookups run foodRecyclerView, line1, line2, the four tips views, then tv_price_sum; when
    // several are missing, only the first in this order is reported.
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // before any child is checked.
      ConstraintLayout clFood = (ConstraintLayout) rootView;

      id = R.id.foodRecyclerView;
      RecyclerView foodRecyclerView = rootView.findViewById(id);
      if (foodRecyclerView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_area_tips;
      TextView tvAreaTips = rootView.findViewById(id);
      if (tvAreaTips == null) {
        break missingId;
      }

      id = R.id.tv_food_count_tips;
      TextView tvFoodCountTips = rootView.findViewById(id);
      if (tvFoodCountTips == null) {
        break missingId;
      }

      id = R.id.tv_food_name_tips;
      TextView tvFoodNameTips = rootView.findViewById(id);
      if (tvFoodNameTips == null) {
        break missingId;
      }

      id = R.id.tv_food_price_tips;
      TextView tvFoodPriceTips = rootView.findViewById(id);
      if (tvFoodPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_price_sum;
      TextView tvPriceSum = rootView.findViewById(id);
      if (tvPriceSum == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clFood, so both fields point at the
      // same ConstraintLayout.
      return new EsstoreLayoutOrderSubmitFoodBinding((ConstraintLayout) rootView, clFood,
          foodRecyclerView, line1, line2, tvAreaTips, tvFoodCountTips, tvFoodNameTips,
          tvFoodPriceTips, tvPriceSum);
    }
    // Reached only through a break, so id still holds the missing view's id; for example, if line2
    // is absent, id is R.id.line2 and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
