/*
 * Binds the order-submit receipt section, a ConstraintLayout whose children are one plain view and
 * seven TextViews, to final fields. Control always runs through inflate, then an optional addView,
 * then bind, which verifies every child before the private constructor runs. The result is either
 * a complete binding or a NullPointerException naming the first required id that was not found, so
 * no field can be null on a returned object.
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

public final class EsstoreLayoutOrderSubmitReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: it is the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clReceipt;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTips;

  @NonNull
  public final TextView tvAreaTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTips;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTips;

  private EsstoreLayoutOrderSubmitReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReceipt, @NonNull View line1, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTips, @NonNull TextView tvAreaTips, @NonNull TextView tvName,
      @NonNull TextView tvNameTips, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTips) {
    this.rootView = rootView;
    this.clReceipt = clReceipt;
    this.line1 = line1;
    this.tvAddress = tvAddress;
    this.tvAddressTips = tvAddressTips;
    this.tvAreaTips = tvAreaTips;
    this.tvName = tvName;
    this.tvNameTips = tvNameTips;
    this.tvPhone = tvPhone;
    this.tvPhoneTips = tvPhoneTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the inflated root, not the parent;
    // attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.esstore_layout_order_submit_receipt, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this dereference throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitReceiptBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Checks run line1, tv_address, tv_address_tips, tv_area_tips, tv_name, tv_name_tips,
    // tv_phone, tv_phone_tips. If tv_address and tv_phone are both missing, the message names
    // tv_address because it is checked first.
    missingId: {
      // Casts the root before any lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clReceipt = (ConstraintLayout) rootView;

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tips;
      TextView tvAddressTips = rootView.findViewById(id);
      if (tvAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_area_tips;
      TextView tvAreaTips = rootView.findViewById(id);
      if (tvAreaTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tips;
      TextView tvNameTips = rootView.findViewById(id);
      if (tvNameTips == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_tips;
      TextView tvPhoneTips = rootView.findViewById(id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      // Each local is non-null at this point, since any null value would have broken out of the
      // block before reaching here.
      return new EsstoreLayoutOrderSubmitReceiptBinding((ConstraintLayout) rootView, clReceipt,
          line1, tvAddress, tvAddressTips, tvAreaTips, tvName, tvNameTips, tvPhone, tvPhoneTips);
    }
    // After a break, id is the value assigned just before the failing lookup; getResourceName
    // resolves it to a readable name and throws Resources.NotFoundException if the id is unknown
    // to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
