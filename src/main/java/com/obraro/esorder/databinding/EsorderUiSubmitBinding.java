/*
 * Gives typed access to the views of the esorder_ui_submit layout through public final fields. The
 * inflate methods inflate that layout and pass the root to bind; bind can also be called directly
 * on a tree that already exists. bind finds 34 children by id, in the order of its checks, and
 * only when all are present does it call the private constructor, which keeps them together with
 * the root. A missing id ends bind with a NullPointerException that names that id's resource, so
 * callers never get an object with null fields.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

/**
 * getRoot is the one ViewBinding method; everything else a caller needs is a field, fixed once
 * bind succeeds.
 */
public final class EsorderUiSubmitBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it stays private and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field from here on is non-null after construction; the null checks in bind run before
   * the constructor is called.
   */
  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Bound from R.id.fl_order_create, not the fl_order_creat id used by the other binding in this
   * package, so a layout change to this view must keep that exact id.
   */
  @NonNull
  public final FrameLayout flOrderCreate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerViewFood;

  @NonNull
  public final NestedScrollView slOrderDetail;

  @NonNull
  public final TextView tvDeliveryInfoTips;

  @NonNull
  public final TextView tvDeliveryTimeTips;

  @NonNull
  public final TextView tvFoodsCountTips;

  @NonNull
  public final TextView tvFoodsInfoTips;

  @NonNull
  public final TextView tvFoodsNameTips;

  @NonNull
  public final TextView tvFoodsPriceTips;

  @NonNull
  public final TextView tvGoodsAddressTips;

  @NonNull
  public final TextView tvGoodsInfoTips;

  @NonNull
  public final TextView tvGoodsNameTips;

  @NonNull
  public final TextView tvGoodsPhoneTips;

  /**
   * The tvInput fields are typed as TextView, and bind casts them to TextView, so a layout that
   * puts an EditText or any other TextView subclass under these ids still binds; only the narrower
   * type is exposed.
   */
  @NonNull
  public final TextView tvInputAddress;

  @NonNull
  public final TextView tvInputName;

  @NonNull
  public final TextView tvInputPhone;

  @NonNull
  public final TextView tvInputTime;

  @NonNull
  public final TextView tvOrderCreat;

  @NonNull
  public final TextView tvShopAreades;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStoreAddressTips;

  @NonNull
  public final TextView tvStoreInfoTips;

  @NonNull
  public final TextView tvStoreNameTips;

  @NonNull
  public final TextView tvSumprice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The interval and line views are held as plain View, so bind accepts any view class under their
   * ids.
   */
  @NonNull
  public final View viInterval1;

  @NonNull
  public final View viInterval2;

  @NonNull
  public final View viInterval3;

  @NonNull
  public final View viLine1;

  @NonNull
  public final View viLine2;

  @NonNull
  public final View viLine3;

  @NonNull
  public final View viLine4;

  /**
   * Private, so instances come only from bind; the 35 parameters are stored unchanged and in the
   * same order bind passes them.
   */
  private EsorderUiSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull FrameLayout flOrderCreate,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerViewFood,
      @NonNull NestedScrollView slOrderDetail, @NonNull TextView tvDeliveryInfoTips,
      @NonNull TextView tvDeliveryTimeTips, @NonNull TextView tvFoodsCountTips,
      @NonNull TextView tvFoodsInfoTips, @NonNull TextView tvFoodsNameTips,
      @NonNull TextView tvFoodsPriceTips, @NonNull TextView tvGoodsAddressTips,
      @NonNull TextView tvGoodsInfoTips, @NonNull TextView tvGoodsNameTips,
      @NonNull TextView tvGoodsPhoneTips, @NonNull TextView tvInputAddress,
      @NonNull TextView tvInputName, @NonNull TextView tvInputPhone,
      @NonNull TextView tvInputTime, @NonNull TextView tvOrderCreat, @NonNull TextView tvShopAreades,
      @NonNull TextView tvShopName, @NonNull TextView tvStoreAddressTips,
      @NonNull TextView tvStoreInfoTips, @NonNull TextView tvStoreNameTips,
      @NonNull TextView tvSumprice, @NonNull TextView tvTitle, @NonNull View viInterval1,
      @NonNull View viInterval2, @NonNull View viInterval3, @NonNull View viLine1,
      @NonNull View viLine2, @NonNull View viLine3, @NonNull View viLine4) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.flOrderCreate = flOrderCreate;
    this.ivBack = ivBack;
    this.recyclerViewFood = recyclerViewFood;
    this.slOrderDetail = slOrderDetail;
    this.tvDeliveryInfoTips = tvDeliveryInfoTips;
    this.tvDeliveryTimeTips = tvDeliveryTimeTips;
    this.tvFoodsCountTips = tvFoodsCountTips;
    this.tvFoodsInfoTips = tvFoodsInfoTips;
    this.tvFoodsNameTips = tvFoodsNameTips;
    this.tvFoodsPriceTips = tvFoodsPriceTips;
    this.tvGoodsAddressTips = tvGoodsAddressTips;
    this.tvGoodsInfoTips = tvGoodsInfoTips;
    this.tvGoodsNameTips = tvGoodsNameTips;
    this.tvGoodsPhoneTips = tvGoodsPhoneTips;
    this.tvInputAddress = tvInputAddress;
    this.tvInputName = tvInputName;
    this.tvInputPhone = tvInputPhone;
    this.tvInputTime = tvInputTime;
    this.tvOrderCreat = tvOrderCreat;
    this.tvShopAreades = tvShopAreades;
    this.tvShopName = tvShopName;
    this.tvStoreAddressTips = tvStoreAddressTips;
    this.tvStoreInfoTips = tvStoreInfoTips;
    this.tvStoreNameTips = tvStoreNameTips;
    this.tvSumprice = tvSumprice;
    this.tvTitle = tvTitle;
    this.viInterval1 = viInterval1;
    this.viInterval2 = viInterval2;
    this.viInterval3 = viInterval3;
    this.viLine1 = viLine1;
    this.viLine2 = viLine2;
    this.viLine3 = viLine3;
    this.viLine4 = viLine4;
  }

  /**
   * Returns the view originally handed to bind, which on the inflate paths is the inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is created with no container layout params and is
   * left for the caller to place.
   */
  @NonNull
  public static EsorderUiSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot and adds the root to the parent manually when
   * attachToParent is true. This keeps the inflated layout root as the view handed to bind,
   * whereas an attaching inflate call would return the parent. A true flag with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static EsorderUiSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esorder_ui_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so ids shared with other layouts, such as
   * cl_head, iv_back or tv_title, resolve only to views inside this tree. Each result is cast to
   * its field type before the null check, so a view of the wrong class throws ClassCastException,
   * while a missing one falls through to the named error.
   */
  @NonNull
  public static EsorderUiSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call; id still
    // holds the value set just before that lookup, and the throw reports it.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.fl_order_create;
      FrameLayout flOrderCreate = (FrameLayout) rootView.findViewById(id);
      if (flOrderCreate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This id is camelCase, unlike the underscored ids around it; the layout must declare it
      // exactly as recyclerViewFood for the lookup to succeed.
      id = R.id.recyclerViewFood;
      RecyclerView recyclerViewFood = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewFood == null) {
        break missingId;
      }

      id = R.id.sl_order_detail;
      NestedScrollView slOrderDetail = (NestedScrollView) rootView.findViewById(id);
      if (slOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_delivery_info_tips;
      TextView tvDeliveryInfoTips = (TextView) rootView.findViewById(id);
      if (tvDeliveryInfoTips == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time_tips;
      TextView tvDeliveryTimeTips = (TextView) rootView.findViewById(id);
      if (tvDeliveryTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_foods_count_tips;
      TextView tvFoodsCountTips = (TextView) rootView.findViewById(id);
      if (tvFoodsCountTips == null) {
        break missingId;
      }

      id = R.id.tv_foods_info_tips;
      TextView tvFoodsInfoTips = (TextView) rootView.findViewById(id);
      if (tvFoodsInfoTips == null) {
        break missingId;
      }

      id = R.id.tv_foods_name_tips;
      TextView tvFoodsNameTips = (TextView) rootView.findViewById(id);
      if (tvFoodsNameTips == null) {
        break missingId;
      }

      id = R.id.tv_foods_price_tips;
      TextView tvFoodsPriceTips = (TextView) rootView.findViewById(id);
      if (tvFoodsPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_goods_address_tips;
      TextView tvGoodsAddressTips = (TextView) rootView.findViewById(id);
      if (tvGoodsAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_goods_info_tips;
      TextView tvGoodsInfoTips = (TextView) rootView.findViewById(id);
      if (tvGoodsInfoTips == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_tips;
      TextView tvGoodsNameTips = (TextView) rootView.findViewById(id);
      if (tvGoodsNameTips == null) {
        break missingId;
      }

      id = R.id.tv_goods_phone_tips;
      TextView tvGoodsPhoneTips = (TextView) rootView.findViewById(id);
      if (tvGoodsPhoneTips == null) {
        break missingId;
      }

      id = R.id.tv_input_address;
      TextView tvInputAddress = (TextView) rootView.findViewById(id);
      if (tvInputAddress == null) {
        break missingId;
      }

      id = R.id.tv_input_name;
      TextView tvInputName = (TextView) rootView.findViewById(id);
      if (tvInputName == null) {
        break missingId;
      }

      id = R.id.tv_input_phone;
      TextView tvInputPhone = (TextView) rootView.findViewById(id);
      if (tvInputPhone == null) {
        break missingId;
      }

      id = R.id.tv_input_time;
      TextView tvInputTime = (TextView) rootView.findViewById(id);
      if (tvInputTime == null) {
        break missingId;
      }

      id = R.id.tv_order_creat;
      TextView tvOrderCreat = (TextView) rootView.findViewById(id);
      if (tvOrderCreat == null) {
        break missingId;
      }

      id = R.id.tv_shop_areades;
      TextView tvShopAreades = (TextView) rootView.findViewById(id);
      if (tvShopAreades == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_store_address_tips;
      TextView tvStoreAddressTips = (TextView) rootView.findViewById(id);
      if (tvStoreAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_store_info_tips;
      TextView tvStoreInfoTips = (TextView) rootView.findViewById(id);
      if (tvStoreInfoTips == null) {
        break missingId;
      }

      id = R.id.tv_store_name_tips;
      TextView tvStoreNameTips = (TextView) rootView.findViewById(id);
      if (tvStoreNameTips == null) {
        break missingId;
      }

      id = R.id.tv_sumprice;
      TextView tvSumprice = (TextView) rootView.findViewById(id);
      if (tvSumprice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The numbered interval and line ids are separate resources; each needs its own entry in the
      // layout, and the first one missing ends the lookups.
      id = R.id.vi_interval1;
      View viInterval1 = rootView.findViewById(id);
      if (viInterval1 == null) {
        break missingId;
      }

      id = R.id.vi_interval2;
      View viInterval2 = rootView.findViewById(id);
      if (viInterval2 == null) {
        break missingId;
      }

      id = R.id.vi_interval3;
      View viInterval3 = rootView.findViewById(id);
      if (viInterval3 == null) {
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

      id = R.id.vi_line4;
      View viLine4 = rootView.findViewById(id);
      if (viLine4 == null) {
        break missingId;
      }

      // Reached only when all 34 child lookups succeed. Casting rootView happens here, so a root
      // that is not a ConstraintLayout fails with ClassCastException after every child was found,
      // not at the start.
      return new EsorderUiSubmitBinding((ConstraintLayout) rootView, clHead, flOrderCreate, ivBack,
          recyclerViewFood, slOrderDetail, tvDeliveryInfoTips, tvDeliveryTimeTips,
          tvFoodsCountTips, tvFoodsInfoTips, tvFoodsNameTips, tvFoodsPriceTips, tvGoodsAddressTips,
          tvGoodsInfoTips, tvGoodsNameTips, tvGoodsPhoneTips, tvInputAddress, tvInputName,
          tvInputPhone, tvInputTime, tvOrderCreat, tvShopAreades, tvShopName, tvStoreAddressTips,
          tvStoreInfoTips, tvStoreNameTips, tvSumprice, tvTitle, viInterval1, viInterval2,
          viInterval3, viLine1, viLine2, viLine3, viLine4);
    }
    // getResourceName returns a name of the form package:type/entry. Example: if tv_sumprice is
    // missing, every lookup from cl_head to tv_store_name_tips succeeds, id equals
    // R.id.tv_sumprice at the break, and the message ends with that view's id/tv_sumprice name.
    // Later views are never looked up, so only this first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
