/*
 * Holds typed references to the views of the esorder_item_search_order_data layout, whose root is
 * a CardView. Both inflate overloads inflate that layout and hand its root to bind. bind looks up
 * every required child by id in a fixed order and builds the holder through the private
 * constructor only when all of them are found. If any lookup fails, bind throws instead of
 * returning a partly filled holder, so callers can read every public field without null checks.
 * All fields are final and set once, so a holder stays tied to the one view tree it was built
 * from.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

public final class EsorderItemSearchOrderDataBinding implements ViewBinding {
  /**
   * The inflated tree's root. bind casts whatever view it is given to CardView, so the layout's
   * root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clOrderDetail;

  @NonNull
  public final ConstraintLayout layoutDelivery;

  @NonNull
  public final TextView tvCloseState;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDeliverymanName;

  /**
   * Unlike most fields here it is typed ImageView, so the layout must keep an ImageView under
   * R.id.tvDeliverymanPhone.
   */
  @NonNull
  public final ImageView tvDeliverymanPhone;

  @NonNull
  public final TextView tvDiningOutState;

  @NonNull
  public final TextView tvLCOrderId;

  @NonNull
  public final TextView tvOverTimeState;

  @NonNull
  public final TextView tvPickType;

  @NonNull
  public final TextView tvPickUpState;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPlaceOrderTimeTitle;

  @NonNull
  public final TextView tvPlaceOrderTimeValue;

  @NonNull
  public final TextView tvPressState;

  @NonNull
  public final TextView tvPrintTitle;

  @NonNull
  public final TextView tvPrintValue;

  @NonNull
  public final TextView tvReserveState;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvScheduleTimeTitle;

  @NonNull
  public final TextView tvScheduleTimeValue;

  @NonNull
  public final TextView tvSourceOrderId;

  @NonNull
  public final TextView tvSourceShopName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Bound from the id v_line, the only field whose name differs from its resource id.
   */
  @NonNull
  public final View vLine;

  /**
   * Private so that holders come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores the references.
   */
  private EsorderItemSearchOrderDataBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clOrderDetail, @NonNull ConstraintLayout layoutDelivery,
      @NonNull TextView tvCloseState, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvDeliverymanName,
      @NonNull ImageView tvDeliverymanPhone, @NonNull TextView tvDiningOutState,
      @NonNull TextView tvLCOrderId, @NonNull TextView tvOverTimeState,
      @NonNull TextView tvPickType, @NonNull TextView tvPickUpState,
      @NonNull TextView tvPickUpTime, @NonNull TextView tvPlaceOrderTimeTitle,
      @NonNull TextView tvPlaceOrderTimeValue, @NonNull TextView tvPressState,
      @NonNull TextView tvPrintTitle, @NonNull TextView tvPrintValue,
      @NonNull TextView tvReserveState, @NonNull TextView tvRestTime,
      @NonNull TextView tvScheduleTimeTitle, @NonNull TextView tvScheduleTimeValue,
      @NonNull TextView tvSourceOrderId, @NonNull TextView tvSourceShopName,
      @NonNull TextView tvUserName, @NonNull View vLine) {
    this.rootView = rootView;
    this.clOrderDetail = clOrderDetail;
    this.layoutDelivery = layoutDelivery;
    this.tvCloseState = tvCloseState;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDeliverymanName = tvDeliverymanName;
    this.tvDeliverymanPhone = tvDeliverymanPhone;
    this.tvDiningOutState = tvDiningOutState;
    this.tvLCOrderId = tvLCOrderId;
    this.tvOverTimeState = tvOverTimeState;
    this.tvPickType = tvPickType;
    this.tvPickUpState = tvPickUpState;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPlaceOrderTimeTitle = tvPlaceOrderTimeTitle;
    this.tvPlaceOrderTimeValue = tvPlaceOrderTimeValue;
    this.tvPressState = tvPressState;
    this.tvPrintTitle = tvPrintTitle;
    this.tvPrintValue = tvPrintValue;
    this.tvReserveState = tvReserveState;
    this.tvRestTime = tvRestTime;
    this.tvScheduleTimeTitle = tvScheduleTimeTitle;
    this.tvScheduleTimeValue = tvScheduleTimeValue;
    this.tvSourceOrderId = tvSourceOrderId;
    this.tvSourceShopName = tvSourceShopName;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  /**
   * Returns the same view that was passed to bind, typed as CardView as the ViewBinding contract
   * allows.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EsorderItemSearchOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout params are built for it. The
   * inflater's own attach stays off, so it returns the layout root rather than parent, and
   * attaching is done separately with addView.
   */
  @NonNull
  public static EsorderItemSearchOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esorder_item_search_order_data, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids. Because the view itself is cast to
   * CardView at the end, a root of another type fails with ClassCastException even when every
   * child is found.
   */
  @NonNull
  public static EsorderItemSearchOrderDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below. Only a complete set of views reaches the return.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both layoutDelivery
      // and tvUserName were absent, id would still hold R.id.layoutDelivery, and only that view is
      // reported.
      id = R.id.clOrderDetail;
      ConstraintLayout clOrderDetail = rootView.findViewById(id);
      if (clOrderDetail == null) {
        break missingId;
      }

      id = R.id.layoutDelivery;
      ConstraintLayout layoutDelivery = rootView.findViewById(id);
      if (layoutDelivery == null) {
        break missingId;
      }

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

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvDeliverymanName;
      TextView tvDeliverymanName = rootView.findViewById(id);
      if (tvDeliverymanName == null) {
        break missingId;
      }

      id = R.id.tvDeliverymanPhone;
      // Fetched as ImageView. A view of another type under this id throws ClassCastException at
      // this assignment instead of taking the missing-id path.
      ImageView tvDeliverymanPhone = rootView.findViewById(id);
      if (tvDeliverymanPhone == null) {
        break missingId;
      }

      id = R.id.tvDiningOutState;
      TextView tvDiningOutState = rootView.findViewById(id);
      if (tvDiningOutState == null) {
        break missingId;
      }

      id = R.id.tvLCOrderId;
      TextView tvLCOrderId = rootView.findViewById(id);
      if (tvLCOrderId == null) {
        break missingId;
      }

      id = R.id.tvOverTimeState;
      TextView tvOverTimeState = rootView.findViewById(id);
      if (tvOverTimeState == null) {
        break missingId;
      }

      id = R.id.tvPickType;
      TextView tvPickType = rootView.findViewById(id);
      if (tvPickType == null) {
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

      id = R.id.tvPlaceOrderTimeTitle;
      TextView tvPlaceOrderTimeTitle = rootView.findViewById(id);
      if (tvPlaceOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvPlaceOrderTimeValue;
      TextView tvPlaceOrderTimeValue = rootView.findViewById(id);
      if (tvPlaceOrderTimeValue == null) {
        break missingId;
      }

      id = R.id.tvPressState;
      TextView tvPressState = rootView.findViewById(id);
      if (tvPressState == null) {
        break missingId;
      }

      id = R.id.tvPrintTitle;
      TextView tvPrintTitle = rootView.findViewById(id);
      if (tvPrintTitle == null) {
        break missingId;
      }

      id = R.id.tvPrintValue;
      TextView tvPrintValue = rootView.findViewById(id);
      if (tvPrintValue == null) {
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

      id = R.id.tvScheduleTimeTitle;
      TextView tvScheduleTimeTitle = rootView.findViewById(id);
      if (tvScheduleTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvScheduleTimeValue;
      TextView tvScheduleTimeValue = rootView.findViewById(id);
      if (tvScheduleTimeValue == null) {
        break missingId;
      }

      id = R.id.tvSourceOrderId;
      TextView tvSourceOrderId = rootView.findViewById(id);
      if (tvSourceOrderId == null) {
        break missingId;
      }

      id = R.id.tvSourceShopName;
      TextView tvSourceShopName = rootView.findViewById(id);
      if (tvSourceShopName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The resource name here is v_line, so an error for this view names v_line rather than
      // vLine.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView is the last check that can
      // fail.
      return new EsorderItemSearchOrderDataBinding((CardView) rootView, clOrderDetail,
          layoutDelivery, tvCloseState, tvCustomerAddress, tvCustomerPhone, tvDeliverymanName,
          tvDeliverymanPhone, tvDiningOutState, tvLCOrderId, tvOverTimeState, tvPickType,
          tvPickUpState, tvPickUpTime, tvPlaceOrderTimeTitle, tvPlaceOrderTimeValue, tvPressState,
          tvPrintTitle, tvPrintValue, tvReserveState, tvRestTime, tvScheduleTimeTitle,
          tvScheduleTimeValue, tvSourceOrderId, tvSourceShopName, tvUserName, vLine);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into the
    // package-qualified name, such as package:id/tvPickType, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception at bind time, so bind never returns a holder with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
