/*
 * Wraps the esorder_activity_order_detail_new layout, which combines two TextViews, a
 * ConstraintLayout and three included sections. Each included section is held as its own nested
 * binding rather than as a raw view. bind finds each child by id; for an included section it
 * passes the view it found to that section's bind, and only then moves on to the next id. Calls
 * run from inflate to bind to the private constructor, so a built binding holds all six parts, and
 * any nested lookups have already succeeded. A failure anywhere, including inside a nested bind,
 * ends creation with an exception.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

public final class EsorderActivityOrderDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Holds the result of EsorderLayoutGoodsItemBinding.bind on the included view, so that section's
   * views are reached through this object.
   */
  @NonNull
  public final EsorderLayoutGoodsItemBinding layoutGoodsInfo;

  @NonNull
  public final EsorderLayoutOtherInfoBinding layoutOtherInfo;

  /**
   * The field name layoutPickUpInfo comes from the include's id, while its type comes from the
   * layout it includes, so the two names differ.
   */
  @NonNull
  public final EsorderLayoutOrderDetailHeadBinding layoutPickUpInfo;

  @NonNull
  public final TextView tvOrderLog;

  @NonNull
  public final TextView tvPreparedMeal;

  /**
   * Only bind calls this constructor, after each view lookup has passed its null check and each
   * nested bind has returned.
   */
  private EsorderActivityOrderDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EsorderLayoutGoodsItemBinding layoutGoodsInfo,
      @NonNull EsorderLayoutOtherInfoBinding layoutOtherInfo,
      @NonNull EsorderLayoutOrderDetailHeadBinding layoutPickUpInfo,
      @NonNull TextView tvOrderLog, @NonNull TextView tvPreparedMeal) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.layoutOtherInfo = layoutOtherInfo;
    this.layoutPickUpInfo = layoutPickUpInfo;
    this.tvOrderLog = tvOrderLog;
    this.tvPreparedMeal = tvPreparedMeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes LayoutParams from parent without being attached; it is attached below only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.esorder_activity_order_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsorderActivityOrderDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is cl_bottom while the field is clBottom; the id keeps the resource's own name.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.layoutGoodsInfo;
      // Each included section is looked up as a plain View, with no cast, and then handed to its
      // own binding's bind.
      View layoutGoodsInfo = rootView.findViewById(id);
      if (layoutGoodsInfo == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws propagates at once
      // and no later id here is checked.
      EsorderLayoutGoodsItemBinding binding_layoutGoodsInfo = EsorderLayoutGoodsItemBinding.bind(layoutGoodsInfo);

      id = R.id.layoutOtherInfo;
      View layoutOtherInfo = rootView.findViewById(id);
      if (layoutOtherInfo == null) {
        break missingId;
      }
      EsorderLayoutOtherInfoBinding binding_layoutOtherInfo = EsorderLayoutOtherInfoBinding.bind(layoutOtherInfo);

      id = R.id.layoutPickUpInfo;
      View layoutPickUpInfo = rootView.findViewById(id);
      if (layoutPickUpInfo == null) {
        break missingId;
      }
      // Like the two nested binds above, this one works only inside the included view and does not
      // search the rest of this layout.
      EsorderLayoutOrderDetailHeadBinding binding_layoutPickUpInfo = EsorderLayoutOrderDetailHeadBinding.bind(layoutPickUpInfo);

      id = R.id.tvOrderLog;
      TextView tvOrderLog = (TextView) rootView.findViewById(id);
      if (tvOrderLog == null) {
        break missingId;
      }

      id = R.id.tvPreparedMeal;
      TextView tvPreparedMeal = (TextView) rootView.findViewById(id);
      if (tvPreparedMeal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; the three
      // nested bindings are stored in place of their raw views.
      return new EsorderActivityOrderDetailNewBinding((ConstraintLayout) rootView, clBottom,
          binding_layoutGoodsInfo, binding_layoutOtherInfo, binding_layoutPickUpInfo, tvOrderLog,
          tvPreparedMeal);
    }
    // Reached only after a break in this method; a failure inside a nested bind throws from that
    // bind and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
