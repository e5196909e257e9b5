/*
 * Turns the staff-creation screen layout into one object of typed view references. inflate builds
 * the tree from esstore_activity_add_staff and passes its root to bind. bind looks up each
 * required child by ID and builds the binding from the results. Plain widgets are stored as they
 * are. The input rows, the add-area row and the head section are each wrapped in their own binding
 * class by calling that class's bind on the view found. Nothing is looked up again after
 * construction, so callers read these final fields for as long as the inflated tree lives.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esstore.R;

public final class EsstoreActivityAddStaffBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. Its declared type is RelativeLayout, which matches the
   * cast bind applies to the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSave;

  /**
   * A nested binding rather than a View, so callers reach the add-area row's inner widgets through
   * this object instead of calling findViewById again.
   */
  @NonNull
  public final EsstoreLayoutAddItemBinding layoutAddArea;

  @NonNull
  public final LinearLayout layoutAreas;

  /**
   * Each of the six EsbaseLayoutInputItemBinding fields wraps one included input row. They are
   * built by the same nested bind call, so every row exposes the same set of inner widgets.
   */
  @NonNull
  public final EsbaseLayoutInputItemBinding layoutNickname;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutPasswd;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutPhoneNum;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutRepeatPasswd;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutRole;

  @NonNull
  public final FrameLayout layoutSave;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutUsername;

  /**
   * Also a nested binding, built from the view found under R.id.rlHead by
   * EsstoreLayoutStaffHeadBinding.bind.
   */
  @NonNull
  public final EsstoreLayoutStaffHeadBinding rlHead;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvAreasTitle;

  private EsstoreActivityAddStaffBinding(@NonNull RelativeLayout rootView, @NonNull Button btSave,
      @NonNull EsstoreLayoutAddItemBinding layoutAddArea, @NonNull LinearLayout layoutAreas,
      @NonNull EsbaseLayoutInputItemBinding layoutNickname,
      @NonNull EsbaseLayoutInputItemBinding layoutPasswd,
      @NonNull EsbaseLayoutInputItemBinding layoutPhoneNum,
      @NonNull EsbaseLayoutInputItemBinding layoutRepeatPasswd,
      @NonNull EsbaseLayoutInputItemBinding layoutRole, @NonNull FrameLayout layoutSave,
      @NonNull EsbaseLayoutInputItemBinding layoutUsername,
      @NonNull EsstoreLayoutStaffHeadBinding rlHead, @NonNull RecyclerView rvArea,
      @NonNull TextView tvAreasTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.layoutAddArea = layoutAddArea;
    this.layoutAreas = layoutAreas;
    this.layoutNickname = layoutNickname;
    this.layoutPasswd = layoutPasswd;
    this.layoutPhoneNum = layoutPhoneNum;
    this.layoutRepeatPasswd = layoutRepeatPasswd;
    this.layoutRole = layoutRole;
    this.layoutSave = layoutSave;
    this.layoutUsername = layoutUsername;
    this.rlHead = rlHead;
    this.rvArea = rvArea;
    this.tvAreasTitle = tvAreasTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static EsstoreActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always returns a binding whose root is the inflated view itself, never the parent, whether or
   * not it was attached.
   */
  @NonNull
  public static EsstoreActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout params without adding the view yet.
    // Attaching here would make inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.esstore_activity_add_staff, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 13 children in a fixed order, from bt_save to tvAreasTitle, and stops at the first one
   * not found. rootView must itself be a RelativeLayout, or the cast in the return throws a
   * ClassCastException.
   */
  @NonNull
  public static EsstoreActivityAddStaffBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup. After a break it still
    // holds the ID that failed, which the error path needs.
    int id;
    // Breaking out of this block skips the constructor and drops to the error path. Reaching the
    // return means every one of the 13 lookups succeeded.
    missingId: {
      id = R.id.bt_save;
      Button btSave = (Button) rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.layoutAddArea;
      View layoutAddArea = rootView.findViewById(id);
      if (layoutAddArea == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null. It can still
      // throw if the included layout lacks one of its own required children.
      EsstoreLayoutAddItemBinding binding_layoutAddArea = EsstoreLayoutAddItemBinding.bind(layoutAddArea);

      id = R.id.layoutAreas;
      LinearLayout layoutAreas = (LinearLayout) rootView.findViewById(id);
      if (layoutAreas == null) {
        break missingId;
      }

      id = R.id.layoutNickname;
      View layoutNickname = rootView.findViewById(id);
      if (layoutNickname == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutNickname = EsbaseLayoutInputItemBinding.bind(layoutNickname);

      id = R.id.layoutPasswd;
      View layoutPasswd = rootView.findViewById(id);
      if (layoutPasswd == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutPasswd = EsbaseLayoutInputItemBinding.bind(layoutPasswd);

      id = R.id.layoutPhoneNum;
      View layoutPhoneNum = rootView.findViewById(id);
      if (layoutPhoneNum == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutPhoneNum = EsbaseLayoutInputItemBinding.bind(layoutPhoneNum);

      id = R.id.layoutRepeatPasswd;
      View layoutRepeatPasswd = rootView.findViewById(id);
      if (layoutRepeatPasswd == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutRepeatPasswd = EsbaseLayoutInputItemBinding.bind(layoutRepeatPasswd);

      id = R.id.layoutRole;
      View layoutRole = rootView.findViewById(id);
      if (layoutRole == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutRole = EsbaseLayoutInputItemBinding.bind(layoutRole);

      id = R.id.layoutSave;
      // The cast assumes the view with this ID is a FrameLayout. A view of another type here
      // throws a ClassCastException instead of the missing-view error.
      FrameLayout layoutSave = (FrameLayout) rootView.findViewById(id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      View layoutUsername = rootView.findViewById(id);
      if (layoutUsername == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutUsername = EsbaseLayoutInputItemBinding.bind(layoutUsername);

      id = R.id.rlHead;
      View rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }
      EsstoreLayoutStaffHeadBinding binding_rlHead = EsstoreLayoutStaffHeadBinding.bind(rlHead);

      id = R.id.rvArea;
      RecyclerView rvArea = (RecyclerView) rootView.findViewById(id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tvAreasTitle;
      TextView tvAreasTitle = (TextView) rootView.findViewById(id);
      if (tvAreasTitle == null) {
        break missingId;
      }

      return new EsstoreActivityAddStaffBinding((RelativeLayout) rootView, btSave,
          binding_layoutAddArea, layoutAreas, binding_layoutNickname, binding_layoutPasswd,
          binding_layoutPhoneNum, binding_layoutRepeatPasswd, binding_layoutRole, layoutSave,
          binding_layoutUsername, binding_rlHead, rvArea, tvAreasTitle);
    }
    // Example: if layoutPasswd is absent, the first four lookups succeed and id equals
    // R.id.layoutPasswd at the break. getResourceName then renders that ID in the
    // package:id/layoutPasswd form.
    String missingId = rootView.getResources().getResourceName(id);
    // Puts the resource name in the message so the failing view is identified by name rather than
    // by a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
