/*
 * Wraps the order detail header layout and keeps typed references to its customer block, delivery
 * block, call icon, spacer views, and the many state, time and title text views. Callers either
 * inflate through one of the inflate overloads or pass an existing tree to bind; both paths end in
 * bind. Bind resolves thirty-six children by ID and hands them, together with the root, to the
 * private constructor. Every one of those lookups must succeed, or bind throws and no binding
 * exists. The references are final, so each object is a fixed view holder for one header tree.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so every field has been
 * resolved to a non-null view before construction.
 */
public final class EsorderLayoutOrderDetailHeadBinding implements ViewBinding {
  /**
   * Root of the header tree and the value getRoot returns; bind passes this same object for
   * cvHeader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomer;

  /**
   * Unlike the other public fields, this one is not found by ID: it is the root itself cast to
   * ConstraintLayout, so it and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout cvHeader;

  @NonNull
  public final ImageView ivCustomerCall;

  @NonNull
  public final ConstraintLayout layoutDelivery;

  /**
   * lineSpace1 through lineSpace4 and viTimeSpace are held as plain View, so only View members are
   * reachable without a cast.
   */
  @NonNull
  public final View lineSpace1;

  @NonNull
  public final View lineSpace2;

  @NonNull
  public final View lineSpace3;

  @NonNull
  public final View lineSpace4;

  @NonNull
  public final TextView tvCloseState;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDeliveryLabel;

  @NonNull
  public final TextView tvDeliveryManName;

  @NonNull
  public final TextView tvDeliveryTrend;

  @NonNull
  public final TextView tvMealPrepareState;

  @NonNull
  public final TextView tvOrderAt;

  @NonNull
  public final TextView tvOrderAtTitle;

  @NonNull
  public final TextView tvOrderSource;

  @NonNull
  public final TextView tvOverTimeState;

  @NonNull
  public final TextView tvPaymentState;

  @NonNull
  public final TextView tvPaymentStateTitle;

  @NonNull
  public final TextView tvPickType;

  @NonNull
  public final TextView tvPickUpFromStore;

  @NonNull
  public final TextView tvPickUpFromStoreTitle;

  @NonNull
  public final TextView tvPickUpState;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPlaceOrderFromStore;

  @NonNull
  public final TextView tvPlaceOrderFromStoreTitle;

  @NonNull
  public final TextView tvPressState;

  @NonNull
  public final TextView tvReachTime;

  @NonNull
  public final TextView tvReachTimeTitle;

  @NonNull
  public final TextView tvRefundLabel;

  @NonNull
  public final TextView tvRefundState;

  @NonNull
  public final TextView tvReserveState;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final View viTimeSpace;

  /**
   * Assigns its arguments without checks, in parameter order. The argument list in bind must keep
   * that same order: many neighbouring parameters share the TextView type, so a swap would still
   * compile but would wire the wrong view to a field.
   */
  private EsorderLayoutOrderDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomer, @NonNull ConstraintLayout cvHeader,
      @NonNull ImageView ivCustomerCall, @NonNull ConstraintLayout layoutDelivery,
      @NonNull View lineSpace1, @NonNull View lineSpace2, @NonNull View lineSpace3,
      @NonNull View lineSpace4, @NonNull TextView tvCloseState,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvDeliveryLabel,
      @NonNull TextView tvDeliveryManName, @NonNull TextView tvDeliveryTrend,
      @NonNull TextView tvMealPrepareState, @NonNull TextView tvOrderAt,
      @NonNull TextView tvOrderAtTitle, @NonNull TextView tvOrderSource,
      @NonNull TextView tvOverTimeState, @NonNull TextView tvPaymentState,
      @NonNull TextView tvPaymentStateTitle, @NonNull TextView tvPickType,
      @NonNull TextView tvPickUpFromStore, @NonNull TextView tvPickUpFromStoreTitle,
      @NonNull TextView tvPickUpState, @NonNull TextView tvPickUpTime,
      @NonNull TextView tvPlaceOrderFromStore, @NonNull TextView tvPlaceOrderFromStoreTitle,
      @NonNull TextView tvPressState, @NonNull TextView tvReachTime,
      @NonNull TextView tvReachTimeTitle, @NonNull TextView tvRefundLabel,
      @NonNull TextView tvRefundState, @NonNull TextView tvReserveState,
      @NonNull TextView tvRestTime, @NonNull View viTimeSpace) {
    this.rootView = rootView;
    this.clCustomer = clCustomer;
    this.cvHeader = cvHeader;
    this.ivCustomerCall = ivCustomerCall;
    this.layoutDelivery = layoutDelivery;
    this.lineSpace1 = lineSpace1;
    this.lineSpace2 = lineSpace2;
    this.lineSpace3 = lineSpace3;
    this.lineSpace4 = lineSpace4;
    this.tvCloseState = tvCloseState;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvDeliveryManName = tvDeliveryManName;
    this.tvDeliveryTrend = tvDeliveryTrend;
    this.tvMealPrepareState = tvMealPrepareState;
    this.tvOrderAt = tvOrderAt;
    this.tvOrderAtTitle = tvOrderAtTitle;
    this.tvOrderSource = tvOrderSource;
    this.tvOverTimeState = tvOverTimeState;
    this.tvPaymentState = tvPaymentState;
    this.tvPaymentStateTitle = tvPaymentStateTitle;
    this.tvPickType = tvPickType;
    this.tvPickUpFromStore = tvPickUpFromStore;
    this.tvPickUpFromStoreTitle = tvPickUpFromStoreTitle;
    this.tvPickUpState = tvPickUpState;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPlaceOrderFromStore = tvPlaceOrderFromStore;
    this.tvPlaceOrderFromStoreTitle = tvPlaceOrderFromStoreTitle;
    this.tvPressState = tvPressState;
    this.tvReachTime = tvReachTime;
    this.tvReachTimeTitle = tvReachTimeTitle;
    this.tvRefundLabel = tvRefundLabel;
    this.tvRefundState = tvRefundState;
    this.tvReserveState = tvReserveState;
    this.tvRestTime = tvRestTime;
    this.viTimeSpace = viTimeSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderLayoutOrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from XML become layout params only
    // when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderLayoutOrderDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to build matching layout params; attaching is done
    // separately below. A true attachToParent with a null parent reaches addView on null and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.esorder_layout_order_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent when bind runs, so if a lookup fails, the inflated tree
    // stays attached even though the exception means no binding is returned.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. Each lookup searches the root and its descendants
   * and takes the first view found with that ID.
   */
  @NonNull
  public static EsorderLayoutOrderDetailHeadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id is reassigned before each lookup, so the value left after a break names the one view that
    // was missing.
    missingId: {
      // clCustomer is looked up before the root is cast. If the root is not a ConstraintLayout and
      // the tree also lacks clCustomer, bind throws the missing-view NullPointerException rather
      // than ClassCastException.
      id = R.id.clCustomer;
      ConstraintLayout clCustomer = rootView.findViewById(id);
      if (clCustomer == null) {
        break missingId;
      }

      // No null check is needed because the root is the argument itself; a root of another type
      // throws ClassCastException here, after clCustomer has been found.
      ConstraintLayout cvHeader = (ConstraintLayout) rootView;

      id = R.id.ivCustomerCall;
      ImageView ivCustomerCall = rootView.findViewById(id);
      if (ivCustomerCall == null) {
        break missingId;
      }

      id = R.id.layoutDelivery;
      ConstraintLayout layoutDelivery = rootView.findViewById(id);
      if (layoutDelivery == null) {
        break missingId;
      }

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

      id = R.id.lineSpace3;
      View lineSpace3 = rootView.findViewById(id);
      if (lineSpace3 == null) {
        break missingId;
      }

      id = R.id.lineSpace4;
      View lineSpace4 = rootView.findViewById(id);
      if (lineSpace4 == null) {
        break missingId;
      }

      // The typed findViewById result is cast on assignment, so a view with this ID that is not a
      // TextView throws ClassCastException instead of leaving the field unset.
      id = R.id.tvCloseState;
      TextView tvCloseState = rootView.findViewById(id);
      if (tvCloseState == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = rootView.findViewById(id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvDeliveryLabel;
      TextView tvDeliveryLabel = rootView.findViewById(id);
      if (tvDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryManName;
      TextView tvDeliveryManName = rootView.findViewById(id);
      if (tvDeliveryManName == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTrend;
      TextView tvDeliveryTrend = rootView.findViewById(id);
      if (tvDeliveryTrend == null) {
        break missingId;
      }

      id = R.id.tvMealPrepareState;
      TextView tvMealPrepareState = rootView.findViewById(id);
      if (tvMealPrepareState == null) {
        break missingId;
      }

      id = R.id.tvOrderAt;
      TextView tvOrderAt = rootView.findViewById(id);
      if (tvOrderAt == null) {
        break missingId;
      }

      id = R.id.tvOrderAtTitle;
      TextView tvOrderAtTitle = rootView.findViewById(id);
      if (tvOrderAtTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderSource;
      TextView tvOrderSource = rootView.findViewById(id);
      if (tvOrderSource == null) {
        break missingId;
      }

      id = R.id.tvOverTimeState;
      TextView tvOverTimeState = rootView.findViewById(id);
      if (tvOverTimeState == null) {
        break missingId;
      }

      id = R.id.tvPaymentState;
      TextView tvPaymentState = rootView.findViewById(id);
      if (tvPaymentState == null) {
        break missingId;
      }

      id = R.id.tvPaymentStateTitle;
      TextView tvPaymentStateTitle = rootView.findViewById(id);
      if (tvPaymentStateTitle == null) {
        break missingId;
      }

      id = R.id.tvPickType;
      TextView tvPickType = rootView.findViewById(id);
      if (tvPickType == null) {
        break missingId;
      }

      id = R.id.tvPickUpFromStore;
      TextView tvPickUpFromStore = rootView.findViewById(id);
      if (tvPickUpFromStore == null) {
        break missingId;
      }

      id = R.id.tvPickUpFromStoreTitle;
      TextView tvPickUpFromStoreTitle = rootView.findViewById(id);
      if (tvPickUpFromStoreTitle == null) {
        break missingId;
      }

      id = R.id.tvPickUpState;
      TextView tvPickUpState = rootView.findViewById(id);
      if (tvPickUpState == null) {
        break missingId;
      }

      id = R.id.tvPickUpTime;
      TextView tvPickUpTime = rootView.findViewById(id);
      if (tvPickUpTime == null) {
        break missingId;
      }

      id = R.id.tvPlaceOrderFromStore;
      TextView tvPlaceOrderFromStore = rootView.findViewById(id);
      if (tvPlaceOrderFromStore == null) {
        break missingId;
      }

      id = R.id.tvPlaceOrderFromStoreTitle;
      TextView tvPlaceOrderFromStoreTitle = rootView.findViewById(id);
      if (tvPlaceOrderFromStoreTitle == null) {
        break missingId;
      }

      id = R.id.tvPressState;
      TextView tvPressState = rootView.findViewById(id);
      if (tvPressState == null) {
        break missingId;
      }

      id = R.id.tvReachTime;
      TextView tvReachTime = rootView.findViewById(id);
      if (tvReachTime == null) {
        break missingId;
      }

      id = R.id.tvReachTimeTitle;
      TextView tvReachTimeTitle = rootView.findViewById(id);
      if (tvReachTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundLabel;
      TextView tvRefundLabel = rootView.findViewById(id);
      if (tvRefundLabel == null) {
        break missingId;
      }

      id = R.id.tvRefundState;
      TextView tvRefundState = rootView.findViewById(id);
      if (tvRefundState == null) {
        break missingId;
      }

      id = R.id.tvReserveState;
      TextView tvReserveState = rootView.findViewById(id);
      if (tvReserveState == null) {
        break missingId;
      }

      id = R.id.tvRestTime;
      TextView tvRestTime = rootView.findViewById(id);
      if (tvRestTime == null) {
        break missingId;
      }

      // This is the last lookup. A tree missing both tvRestTime and viTimeSpace reports
      // tvRestTime, because bind stops at the first gap.
      id = R.id.viTimeSpace;
      View viTimeSpace = rootView.findViewById(id);
      if (viTimeSpace == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups have succeeded; the root cast repeats the one
      // made for cvHeader, so both fields hold the same object.
      return new EsorderLayoutOrderDetailHeadBinding((ConstraintLayout) rootView, clCustomer,
          cvHeader, ivCustomerCall, layoutDelivery, lineSpace1, lineSpace2, lineSpace3, lineSpace4,
          tvCloseState, tvCustomerAddress, tvCustomerName, tvCustomerPhone, tvDeliveryLabel,
          tvDeliveryManName, tvDeliveryTrend, tvMealPrepareState, tvOrderAt, tvOrderAtTitle,
          tvOrderSource, tvOverTimeState, tvPaymentState, tvPaymentStateTitle, tvPickType,
          tvPickUpFromStore, tvPickUpFromStoreTitle, tvPickUpState, tvPickUpTime,
          tvPlaceOrderFromStore, tvPlaceOrderFromStoreTitle, tvPressState, tvReachTime,
          tvReachTimeTitle, tvRefundLabel, tvRefundState, tvReserveState, tvRestTime, viTimeSpace);
    }
    // getResourceName yields the full package:type/entry name for the message, and itself throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // None of the views found so far are kept, so a later bind call on the same tree repeats every
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
