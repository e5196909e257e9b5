/*
 * Binds the esstore_item_staff_manage layout, whose root is a SideSwipeLayout, to typed fields for
 * two Buttons, an ImageView, a nested ConstraintLayout and four TextViews. The inflate overloads
 * build the tree and pass it to bind. bind finds all eight children by id before calling the
 * private constructor, and it throws an exception naming the first id it cannot find.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.sideswipe.SideSwipeLayout;
import com.obraro.esstore.R;

/**
 * Every field is final and set once by the private constructor, so a binding always reflects the
 * one tree passed to bind.
 */
public final class EsstoreItemStaffManageBinding implements ViewBinding {
  @NonNull
  private final SideSwipeLayout rootView;

  @NonNull
  public final Button btSideMenuDelete;

  @NonNull
  public final Button btSideMenuRelogin;

  @NonNull
  public final ImageView ivStaffImg;

  @NonNull
  public final ConstraintLayout layoutStaffMangeRoot;

  @NonNull
  public final TextView tvEnableStatus;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStaffName;

  /**
   * Stores the arguments unchanged. Their order must line up with the argument list in bind,
   * because several parameters share a type.
   */
  private EsstoreItemStaffManageBinding(@NonNull SideSwipeLayout rootView,
      @NonNull Button btSideMenuDelete, @NonNull Button btSideMenuRelogin,
      @NonNull ImageView ivStaffImg, @NonNull ConstraintLayout layoutStaffMangeRoot,
      @NonNull TextView tvEnableStatus, @NonNull TextView tvPhoneNum, @NonNull TextView tvRole,
      @NonNull TextView tvStaffName) {
    this.rootView = rootView;
    this.btSideMenuDelete = btSideMenuDelete;
    this.btSideMenuRelogin = btSideMenuRelogin;
    this.ivStaffImg = ivStaffImg;
    this.layoutStaffMangeRoot = layoutStaffMangeRoot;
    this.tvEnableStatus = tvEnableStatus;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRole = tvRole;
    this.tvStaffName = tvStaffName;
  }

  @Override
  @NonNull
  public SideSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemStaffManageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes need a parent to produce LayoutParams. With null here they are
    // not applied, so use the three-argument overload when the item goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemStaffManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the SideSwipeLayout root for bind. Attaching,
    // when requested, is done afterwards by addView on the given parent, which must be non-null.
    View root = inflater.inflate(R.layout.esstore_item_staff_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemStaffManageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // id is set before each lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.btSideMenuDelete;
      Button btSideMenuDelete = rootView.findViewById(id);
      if (btSideMenuDelete == null) {
        break missingId;
      }

      id = R.id.btSideMenuRelogin;
      Button btSideMenuRelogin = rootView.findViewById(id);
      if (btSideMenuRelogin == null) {
        break missingId;
      }

      // Several resource ids here are snake_case while the fields are camelCase, for example
      // iv_staff_img feeds ivStaffImg. Searching the layout for a field's name will not find its
      // id.
      id = R.id.iv_staff_img;
      ImageView ivStaffImg = rootView.findViewById(id);
      if (ivStaffImg == null) {
        break missingId;
      }

      id = R.id.layoutStaffMangeRoot;
      ConstraintLayout layoutStaffMangeRoot = rootView.findViewById(id);
      if (layoutStaffMangeRoot == null) {
        break missingId;
      }

      id = R.id.tv_enable_status;
      TextView tvEnableStatus = rootView.findViewById(id);
      if (tvEnableStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = rootView.findViewById(id);
      if (tvStaffName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The SideSwipeLayout cast is checked last, so
      // a root of another type throws ClassCastException instead of the missing-view exception.
      return new EsstoreItemStaffManageBinding((SideSwipeLayout) rootView, btSideMenuDelete,
          btSideMenuRelogin, ivStaffImg, layoutStaffMangeRoot, tvEnableStatus, tvPhoneNum, tvRole,
          tvStaffName);
    }
    // For example, a layout without tv_role passes the first six checks, leaves id as R.id.tv_role
    // and produces a message whose name ends in id/tv_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
