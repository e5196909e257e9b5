/*
 * Holds typed references to the views of the R.layout.esorder_item_order_create layout, so callers
 * use fields instead of repeated lookups. inflate builds the view tree from that layout and hands
 * its root to bind; bind can also be called directly on a tree that already exists. bind resolves
 * thirteen child views by id in a fixed order and only then calls the private constructor, so each
 * public field is set once and is non-null for the life of the object. A tree missing any of those
 * ids makes bind throw rather than return a partial binding.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

public final class EsorderItemOrderCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFoodName;

  @NonNull
  public final EditText etFoodNumber;

  @NonNull
  public final EditText etFoodPrice;

  @NonNull
  public final ImageView ivFoodDelete;

  @NonNull
  public final TextView tvFoodNameTips;

  @NonNull
  public final TextView tvFoodNumberTips;

  @NonNull
  public final TextView tvFoodNumberUnit;

  @NonNull
  public final TextView tvFoodPosition;

  @NonNull
  public final TextView tvFoodPriceTips;

  @NonNull
  public final TextView tvFoodPriceUnit;

  @NonNull
  public final View viLine1;

  @NonNull
  public final View viLine2;

  @NonNull
  public final View viLine3;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null before
   * passing it here.
   */
  private EsorderItemOrderCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFoodName, @NonNull EditText etFoodNumber, @NonNull EditText etFoodPrice,
      @NonNull ImageView ivFoodDelete, @NonNull TextView tvFoodNameTips,
      @NonNull TextView tvFoodNumberTips, @NonNull TextView tvFoodNumberUnit,
      @NonNull TextView tvFoodPosition, @NonNull TextView tvFoodPriceTips,
      @NonNull TextView tvFoodPriceUnit, @NonNull View viLine1, @NonNull View viLine2,
      @NonNull View viLine3) {
    this.rootView = rootView;
    this.etFoodName = etFoodName;
    this.etFoodNumber = etFoodNumber;
    this.etFoodPrice = etFoodPrice;
    this.ivFoodDelete = ivFoodDelete;
    this.tvFoodNameTips = tvFoodNameTips;
    this.tvFoodNumberTips = tvFoodNumberTips;
    this.tvFoodNumberUnit = tvFoodNumberUnit;
    this.tvFoodPosition = tvFoodPosition;
    this.tvFoodPriceTips = tvFoodPriceTips;
    this.tvFoodPriceUnit = tvFoodPriceUnit;
    this.viLine1 = viLine1;
    this.viLine2 = viLine2;
    this.viLine3 = viLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderItemOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is inflated without parent layout parameters and stays
    // detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderItemOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the parent supplies
    // layout parameters while the actual attach is done by hand below.
    View root = inflater.inflate(R.layout.esorder_item_order_create, parent, false);
    // parent is dereferenced only on this branch, so passing true together with a null parent
    // fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsorderItemOrderCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id names the
    // view that was not found and later lookups are skipped.
    missingId: {
      id = R.id.et_food_name;
      // findViewById searches rootView and its descendants; assigning the result to an EditText
      // casts it, so a view of another class under this id throws ClassCastException instead of
      // yielding null.
      EditText etFoodName = rootView.findViewById(id);
      if (etFoodName == null) {
        break missingId;
      }

      id = R.id.et_food_number;
      EditText etFoodNumber = rootView.findViewById(id);
      if (etFoodNumber == null) {
        break missingId;
      }

      id = R.id.et_food_price;
      EditText etFoodPrice = rootView.findViewById(id);
      if (etFoodPrice == null) {
        break missingId;
      }

      id = R.id.iv_food_delete;
      ImageView ivFoodDelete = rootView.findViewById(id);
      if (ivFoodDelete == null) {
        break missingId;
      }

      id = R.id.tv_food_name_tips;
      TextView tvFoodNameTips = rootView.findViewById(id);
      if (tvFoodNameTips == null) {
        break missingId;
      }

      id = R.id.tv_food_number_tips;
      TextView tvFoodNumberTips = rootView.findViewById(id);
      if (tvFoodNumberTips == null) {
        break missingId;
      }

      id = R.id.tv_food_number_unit;
      TextView tvFoodNumberUnit = rootView.findViewById(id);
      if (tvFoodNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_position;
      TextView tvFoodPosition = rootView.findViewById(id);
      if (tvFoodPosition == null) {
        break missingId;
      }

      id = R.id.tv_food_price_tips;
      TextView tvFoodPriceTips = rootView.findViewById(id);
      if (tvFoodPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_food_price_unit;
      TextView tvFoodPriceUnit = rootView.findViewById(id);
      if (tvFoodPriceUnit == null) {
        break missingId;
      }

      id = R.id.vi_line1;
      View viLine1 = rootView.findViewById(id);
      if (viLine1 == null) {
        break missingId;
      }

      id = R.id.vi_line2;
      View viLine2 = rootView.findViewById(id);
      if (viLine2 == null) {
        break missingId;
      }

      id = R.id.vi_line3;
      View viLine3 = rootView.findViewById(id);
      if (viLine3 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast also requires the root view
      // itself to be a ConstraintLayout.
      return new EsorderItemOrderCreateBinding((ConstraintLayout) rootView, etFoodName,
          etFoodNumber, etFoodPrice, ivFoodDelete, tvFoodNameTips, tvFoodNumberTips,
          tvFoodNumberUnit, tvFoodPosition, tvFoodPriceTips, tvFoodPriceUnit, viLine1, viLine2,
          viLine3);
    }
    // Turns the numeric id of the first missing view into its resource name for the message; for
    // example, a tree holding et_food_name and et_food_number but not et_food_price reports the
    // et_food_price name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
