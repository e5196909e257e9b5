/*
 * Holds typed references to the views of the R.layout.esorder_item_order_item layout. inflate
 * builds the tree from that layout and hands its root to bind; bind can also be used alone on an
 * existing tree. bind looks up forty-one child views by id in a fixed order, checks each for null,
 * and only after the last one succeeds calls the private constructor, so each public field is
 * assigned once and is never null. A tree lacking any of those ids makes bind throw a
 * NullPointerException naming the first missing id. The declared field type of each view decides
 * which class the view under that id must be.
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
 * Implements ViewBinding, so code that handles any binding can reach this layout's tree through
 * getRoot.
 */
public final class EsorderItemOrderItemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept under its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of five ConstraintLayout fields, together with clSingleNumber, clTime, layoutDelivery and
   * llOperationButtons; the view under each of their ids must be a ConstraintLayout or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final ConstraintLayout clSingleNumber;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * One of three ImageView fields, with ivDeliverymanPhone and ivSingleState; each id must resolve
   * to an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivCustomerCall;

  @NonNull
  public final ImageView ivDeliverymanPhone;

  @NonNull
  public final ImageView ivSingleState;

  @NonNull
  public final ConstraintLayout layoutDelivery;

  /**
   * lineSpace1 through lineSpace5 and viLineTime are typed only as View, so any view class under
   * their ids satisfies bind; only their presence is checked.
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
  public final View lineSpace5;

  @NonNull
  public final ConstraintLayout llOperationButtons;

  /**
   * The first of twenty-seven TextView fields, running in alphabetical order to tvUserName; a
   * subclass such as EditText or Button under one of these ids also passes the cast in bind.
   */
  @NonNull
  public final TextView tvCloseState;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDeliveryLabel;

  @NonNull
  public final TextView tvDeliverymanName;

  @NonNull
  public final TextView tvDiningOutState;

  @NonNull
  public final TextView tvHandleOrder;

  @NonNull
  public final TextView tvLCOrderId;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderSource;

  @NonNull
  public final TextView tvOverTimeState;

  @NonNull
  public final TextView tvPickType;

  @NonNull
  public final TextView tvPickUpState;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPressState;

  @NonNull
  public final TextView tvPrintOrder;

  @NonNull
  public final TextView tvRefundLabel;

  @NonNull
  public final TextView tvRefundState;

  @NonNull
  public final TextView tvReserveState;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvScheduleTimeValue;

  @NonNull
  public final TextView tvSingleNumberTips;

  @NonNull
  public final TextView tvSourceOrderId;

  @NonNull
  public final TextView tvSourceShopName;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHourTip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viLineTime;

  /**
   * Parameters follow the same order as the argument list in bind; because many share a type, two
   * swapped neighbours would still compile and silently cross the fields, so both lists must
   * change together.
   */
  private EsorderItemOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomer, @NonNull ConstraintLayout clSingleNumber,
      @NonNull ConstraintLayout clTime, @NonNull ImageView ivCustomerCall,
      @NonNull ImageView ivDeliverymanPhone, @NonNull ImageView ivSingleState,
      @NonNull ConstraintLayout layoutDelivery, @NonNull View lineSpace1, @NonNull View lineSpace2,
      @NonNull View lineSpace3, @NonNull View lineSpace4, @NonNull View lineSpace5,
      @NonNull ConstraintLayout llOperationButtons, @NonNull TextView tvCloseState,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvDeliveryLabel, @NonNull TextView tvDeliverymanName,
      @NonNull TextView tvDiningOutState, @NonNull TextView tvHandleOrder,
      @NonNull TextView tvLCOrderId, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvOrderSource, @NonNull TextView tvOverTimeState,
      @NonNull TextView tvPickType, @NonNull TextView tvPickUpState, @NonNull TextView tvPickUpTime,
      @NonNull TextView tvPressState, @NonNull TextView tvPrintOrder,
      @NonNull TextView tvRefundLabel, @NonNull TextView tvRefundState,
      @NonNull TextView tvReserveState, @NonNull TextView tvRestTime,
      @NonNull TextView tvScheduleTimeValue, @NonNull TextView tvSingleNumberTips,
      @NonNull TextView tvSourceOrderId, @NonNull TextView tvSourceShopName,
      @NonNull TextView tvTimeDay, @NonNull TextView tvTimeHourTip, @NonNull TextView tvUserName,
      @NonNull View viLineTime) {
    this.rootView = rootView;
    this.clCustomer = clCustomer;
    this.clSingleNumber = clSingleNumber;
    this.clTime = clTime;
    this.ivCustomerCall = ivCustomerCall;
    this.ivDeliverymanPhone = ivDeliverymanPhone;
    this.ivSingleState = ivSingleState;
    this.layoutDelivery = layoutDelivery;
    this.lineSpace1 = lineSpace1;
    this.lineSpace2 = lineSpace2;
    this.lineSpace3 = lineSpace3;
    this.lineSpace4 = lineSpace4;
    this.lineSpace5 = lineSpace5;
    this.llOperationButtons = llOperationButtons;
    this.tvCloseState = tvCloseState;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvDeliverymanName = tvDeliverymanName;
    this.tvDiningOutState = tvDiningOutState;
    this.tvHandleOrder = tvHandleOrder;
    this.tvLCOrderId = tvLCOrderId;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderSource = tvOrderSource;
    this.tvOverTimeState = tvOverTimeState;
    this.tvPickType = tvPickType;
    this.tvPickUpState = tvPickUpState;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPressState = tvPressState;
    this.tvPrintOrder = tvPrintOrder;
    this.tvRefundLabel = tvRefundLabel;
    this.tvRefundState = tvRefundState;
    this.tvReserveState = tvReserveState;
    this.tvRestTime = tvRestTime;
    this.tvScheduleTimeValue = tvScheduleTimeValue;
    this.tvSingleNumberTips = tvSingleNumberTips;
    this.tvSourceOrderId = tvSourceOrderId;
    this.tvSourceShopName = tvSourceShopName;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHourTip = tvTimeHourTip;
    this.tvUserName = tvUserName;
    this.viLineTime = viLineTime;
  }

  /**
   * Returns the root given to bind; when built through inflate with attachToParent false, it has
   * no parent until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; the attach, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.esorder_item_order_item, parent, false);
    // parent is used only here, so attachToParent true with a null parent ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must itself be a ConstraintLayout and contain every required id;
   * otherwise a ClassCastException or a NullPointerException is thrown and no binding is returned.
   */
  @NonNull
  public static EsorderItemOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before searching, so a break out of this block leaves id holding
    // exactly the view that was missing, and no later lookup runs.
    missingId: {
      id = R.id.clCustomer;
      // findViewById covers rootView and its descendants; assigning to a ConstraintLayout local
      // casts the result, so a wrong class under this id throws ClassCastException at this line.
      ConstraintLayout clCustomer = rootView.findViewById(id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.clSingleNumber;
      ConstraintLayout clSingleNumber = rootView.findViewById(id);
      if (clSingleNumber == null) {
        break missingId;
      }

      id = R.id.clTime;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.ivCustomerCall;
      ImageView ivCustomerCall = rootView.findViewById(id);
      if (ivCustomerCall == null) {
        break missingId;
      }

      id = R.id.ivDeliverymanPhone;
      ImageView ivDeliverymanPhone = rootView.findViewById(id);
      if (ivDeliverymanPhone == null) {
        break missingId;
      }

      id = R.id.ivSingleState;
      ImageView ivSingleState = rootView.findViewById(id);
      if (ivSingleState == null) {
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

      id = R.id.lineSpace5;
      View lineSpace5 = rootView.findViewById(id);
      if (lineSpace5 == null) {
        break missingId;
      }

      // Typed ConstraintLayout like the cl fields, so the view under this id must be a
      // ConstraintLayout or subclass.
      id = R.id.llOperationButtons;
      ConstraintLayout llOperationButtons = rootView.findViewById(id);
      if (llOperationButtons == null) {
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

      id = R.id.tvDeliveryLabel;
      TextView tvDeliveryLabel = rootView.findViewById(id);
      if (tvDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tvDeliverymanName;
      TextView tvDeliverymanName = rootView.findViewById(id);
      if (tvDeliverymanName == null) {
        break missingId;
      }

      id = R.id.tvDiningOutState;
      TextView tvDiningOutState = rootView.findViewById(id);
      if (tvDiningOutState == null) {
        break missingId;
      }

      id = R.id.tvHandleOrder;
      TextView tvHandleOrder = rootView.findViewById(id);
      if (tvHandleOrder == null) {
        break missingId;
      }

      id = R.id.tvLCOrderId;
      TextView tvLCOrderId = rootView.findViewById(id);
      if (tvLCOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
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

      id = R.id.tvPressState;
      TextView tvPressState = rootView.findViewById(id);
      if (tvPressState == null) {
        break missingId;
      }

      id = R.id.tvPrintOrder;
      TextView tvPrintOrder = rootView.findViewById(id);
      if (tvPrintOrder == null) {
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

      id = R.id.tvScheduleTimeValue;
      TextView tvScheduleTimeValue = rootView.findViewById(id);
      if (tvScheduleTimeValue == null) {
        break missingId;
      }

      id = R.id.tvSingleNumberTips;
      TextView tvSingleNumberTips = rootView.findViewById(id);
      if (tvSingleNumberTips == null) {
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

      id = R.id.tvTimeDay;
      TextView tvTimeDay = rootView.findViewById(id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tvTimeHourTip;
      TextView tvTimeHourTip = rootView.findViewById(id);
      if (tvTimeHourTip == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The last of forty-one checks; passing it means every field argument below is non-null.
      id = R.id.viLineTime;
      View viLineTime = rootView.findViewById(id);
      if (viLineTime == null) {
        break missingId;
      }

      // The cast applies to the root view itself, which is why a root of another class fails here
      // even when all children were found.
      return new EsorderItemOrderItemBinding((ConstraintLayout) rootView, clCustomer, clSingleNumber,
          clTime, ivCustomerCall, ivDeliverymanPhone, ivSingleState, layoutDelivery, lineSpace1,
          lineSpace2, lineSpace3, lineSpace4, lineSpace5, llOperationButtons, tvCloseState,
          tvCustomerAddress, tvCustomerPhone, tvDeliveryLabel, tvDeliverymanName, tvDiningOutState,
          tvHandleOrder, tvLCOrderId, tvOrderDetail, tvOrderSource, tvOverTimeState, tvPickType,
          tvPickUpState, tvPickUpTime, tvPressState, tvPrintOrder, tvRefundLabel, tvRefundState,
          tvReserveState, tvRestTime, tvScheduleTimeValue, tvSingleNumberTips, tvSourceOrderId,
          tvSourceShopName, tvTimeDay, tvTimeHourTip, tvUserName, viLineTime);
    }
    // Converts the stored numeric id into a resource name for the message, so when lineSpace3 is
    // the first lookup to fail, the text names that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
