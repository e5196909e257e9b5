/*
 * Gives typed access to the views of the esorder_ui_creat layout, so callers use fields instead of
 * repeated id lookups. The two inflate methods build the view tree from that layout and pass its
 * root to bind, which can also be called directly on a tree that already exists. bind looks up
 * every listed child by id, then hands all of them to the private constructor, which stores them
 * in final fields, and getRoot returns the top view. If any id is absent, bind throws instead of
 * returning a half-filled object.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class EsorderUiCreatBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot; bind fills it by casting
   * the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the matching R.id in bind; none is null after
   * construction, because bind stops at the first failed lookup.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clNameTips;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flFoodsAdd;

  @NonNull
  public final FrameLayout flOrderCreat;

  @NonNull
  public final ImageView ivAddressHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerViewFood;

  @NonNull
  public final NestedScrollView slOrderDetail;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressTips;

  @NonNull
  public final TextView tvArrivedTime;

  @NonNull
  public final TextView tvArrivedTimeTips;

  @NonNull
  public final TextView tvNameMust;

  @NonNull
  public final TextView tvOrderAddressTips;

  @NonNull
  public final TextView tvOrderCreat;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viNameLine;

  @NonNull
  public final View viOrderAddressLine;

  @NonNull
  public final View viOrderCreateLine;

  @NonNull
  public final View viPhoneLine;

  @NonNull
  public final View viTimeLine;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been found;
   * the constructor stores references and checks nothing itself.
   */
  private EsorderUiCreatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clNameTips, @NonNull EditText etAddress, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull FrameLayout flFoodsAdd, @NonNull FrameLayout flOrderCreat,
      @NonNull ImageView ivAddressHead, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerViewFood, @NonNull NestedScrollView slOrderDetail,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressTips,
      @NonNull TextView tvArrivedTime, @NonNull TextView tvArrivedTimeTips,
      @NonNull TextView tvNameMust, @NonNull TextView tvOrderAddressTips,
      @NonNull TextView tvOrderCreat, @NonNull TextView tvPhoneTips, @NonNull TextView tvTitle,
      @NonNull View viNameLine, @NonNull View viOrderAddressLine, @NonNull View viOrderCreateLine,
      @NonNull View viPhoneLine, @NonNull View viTimeLine) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clHead = clHead;
    this.clNameTips = clNameTips;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flFoodsAdd = flFoodsAdd;
    this.flOrderCreat = flOrderCreat;
    this.ivAddressHead = ivAddressHead;
    this.ivBack = ivBack;
    this.recyclerViewFood = recyclerViewFood;
    this.slOrderDetail = slOrderDetail;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressTips = tvAddressTips;
    this.tvArrivedTime = tvArrivedTime;
    this.tvArrivedTimeTips = tvArrivedTimeTips;
    this.tvNameMust = tvNameMust;
    this.tvOrderAddressTips = tvOrderAddressTips;
    this.tvOrderCreat = tvOrderCreat;
    this.tvPhoneTips = tvPhoneTips;
    this.tvTitle = tvTitle;
    this.viNameLine = viNameLine;
    this.viOrderAddressLine = viOrderAddressLine;
    this.viOrderCreateLine = viOrderCreateLine;
    this.viPhoneLine = viPhoneLine;
    this.viTimeLine = viTimeLine;
  }

  /**
   * Returns the exact view passed to bind, which on the inflate paths is the newly inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root gets no layout
   * params from any container.
   */
  @NonNull
  public static EsorderUiCreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so the parent, when given, only supplies
   * layout params, and attaching is done by hand below. Passing true with a null parent fails at
   * addView with a NullPointerException, so a parent is required whenever attachment is asked for.
   */
  @NonNull
  public static EsorderUiCreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esorder_ui_creat, parent, false);
    // Attaching after inflation keeps the returned view the layout's own root; letting inflate
    // attach would make it return the parent instead, and bind would then search from the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, searching rootView and its descendants. Each result is
   * cast to its field's type, so a view whose class does not match throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static EsorderUiCreatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the failed lookup's id.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = (ConstraintLayout) rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_name_tips;
      ConstraintLayout clNameTips = (ConstraintLayout) rootView.findViewById(id);
      if (clNameTips == null) {
        break missingId;
      }

      // The et fields are cast to EditText, so a plain TextView under one of these ids would make
      // the cast throw.
      id = R.id.et_address;
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_foods_add;
      FrameLayout flFoodsAdd = (FrameLayout) rootView.findViewById(id);
      if (flFoodsAdd == null) {
        break missingId;
      }

      id = R.id.fl_order_creat;
      FrameLayout flOrderCreat = (FrameLayout) rootView.findViewById(id);
      if (flOrderCreat == null) {
        break missingId;
      }

      id = R.id.iv_address_head;
      ImageView ivAddressHead = (ImageView) rootView.findViewById(id);
      if (ivAddressHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = (TextView) rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_tips;
      TextView tvAddressTips = (TextView) rootView.findViewById(id);
      if (tvAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_arrived_time;
      TextView tvArrivedTime = (TextView) rootView.findViewById(id);
      if (tvArrivedTime == null) {
        break missingId;
      }

      id = R.id.tv_arrived_time_tips;
      TextView tvArrivedTimeTips = (TextView) rootView.findViewById(id);
      if (tvArrivedTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_name_must;
      TextView tvNameMust = (TextView) rootView.findViewById(id);
      if (tvNameMust == null) {
        break missingId;
      }

      id = R.id.tv_order_address_tips;
      TextView tvOrderAddressTips = (TextView) rootView.findViewById(id);
      if (tvOrderAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_order_creat;
      TextView tvOrderCreat = (TextView) rootView.findViewById(id);
      if (tvOrderCreat == null) {
        break missingId;
      }

      id = R.id.tv_phone_tips;
      TextView tvPhoneTips = (TextView) rootView.findViewById(id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The vi views are held as plain View, so any view class under these ids passes.
      id = R.id.vi_name_line;
      View viNameLine = rootView.findViewById(id);
      if (viNameLine == null) {
        break missingId;
      }

      id = R.id.vi_order_address_line;
      View viOrderAddressLine = rootView.findViewById(id);
      if (viOrderAddressLine == null) {
        break missingId;
      }

      id = R.id.vi_order_create_line;
      View viOrderCreateLine = rootView.findViewById(id);
      if (viOrderCreateLine == null) {
        break missingId;
      }

      id = R.id.vi_phone_line;
      View viPhoneLine = rootView.findViewById(id);
      if (viPhoneLine == null) {
        break missingId;
      }

      id = R.id.vi_time_line;
      View viTimeLine = rootView.findViewById(id);
      if (viTimeLine == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; rootView is cast here, so a root that is not a
      // ConstraintLayout fails only at this point.
      return new EsorderUiCreatBinding((ConstraintLayout) rootView, clAddress, clHead, clNameTips,
          etAddress, etName, etPhone, flFoodsAdd, flOrderCreat, ivAddressHead, ivBack,
          recyclerViewFood, slOrderDetail, tvAddressDetail, tvAddressTips, tvArrivedTime,
          tvArrivedTimeTips, tvNameMust, tvOrderAddressTips, tvOrderCreat, tvPhoneTips, tvTitle,
          viNameLine, viOrderAddressLine, viOrderCreateLine, viPhoneLine, viTimeLine);
    }
    // Turns the int id into a resource name for the message. Example: if the layout lacks
    // et_phone, the lookups from cl_address to et_name succeed, id is R.id.et_phone at the break,
    // and the message ends with a name of the form package:id/et_phone. When several views are
    // missing, only the first one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
