/*
 * Binds a board card whose CardView root holds five text views, so callers can fill each one
 * directly. Either inflate overload builds the tree and hands it to bind. bind searches for the
 * five views in declaration order and builds the binding only if all of them exist. The first
 * absent view ends the search, and a NullPointerException naming its id is thrown.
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

public final class EsstoreLayoutBusinessBoardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCustomerPrice;

  @NonNull
  public final TextView tvGrowthRate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSumOfBusiness;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   * They are never reassigned afterwards.
   */
  private EsstoreLayoutBusinessBoardBinding(@NonNull CardView rootView,
      @NonNull TextView tvCustomerPrice, @NonNull TextView tvGrowthRate, @NonNull TextView tvMonth,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvSumOfBusiness) {
    this.rootView = rootView;
    this.tvCustomerPrice = tvCustomerPrice;
    this.tvGrowthRate = tvGrowthRate;
    this.tvMonth = tvMonth;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSumOfBusiness = tvSumOfBusiness;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutBusinessBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutBusinessBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.esstore_layout_business_board, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutBusinessBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup casts its result to TextView; a view of another class under one of these ids
      // throws ClassCastException instead of reaching the missing-id message.
      id = R.id.tvCustomerPrice;
      TextView tvCustomerPrice = rootView.findViewById(id);
      if (tvCustomerPrice == null) {
        break missingId;
      }

      id = R.id.tvGrowthRate;
      TextView tvGrowthRate = rootView.findViewById(id);
      if (tvGrowthRate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvSumOfBusiness;
      TextView tvSumOfBusiness = rootView.findViewById(id);
      if (tvSumOfBusiness == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root class throws
      // ClassCastException.
      return new EsstoreLayoutBusinessBoardBinding((CardView) rootView, tvCustomerPrice,
          tvGrowthRate, tvMonth, tvOrderNumber, tvSumOfBusiness);
    }
    // For example, if tvCustomerPrice and tvGrowthRate are found but tvMonth is not, id holds
    // R.id.tvMonth. The message names it, and tvOrderNumber and tvSumOfBusiness are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
