/*
 * Binds a role-selection item layout, a RelativeLayout with an ImageView and a TextView, to final
 * fields. inflate creates the item and optionally attaches it, then bind looks up the image first
 * and the text second. bind returns a full binding or throws a NullPointerException naming
 * whichever of the two was found missing first.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutSelectRoleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRoleSelectState;

  @NonNull
  public final TextView tvRoleName;

  private EsstoreLayoutSelectRoleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRoleSelectState, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.ivRoleSelectState = ivRoleSelectState;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutSelectRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutSelectRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must return the item's own root, not the parent, for the RelativeLayout cast in
    // bind to apply, so it is never asked to attach.
    View root = inflater.inflate(R.layout.esstore_layout_select_role_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutSelectRoleItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // If both views are missing, iv_role_select_state is reported because it is checked first.
    missingId: {
      id = R.id.iv_role_select_state;
      ImageView ivRoleSelectState = rootView.findViewById(id);
      if (ivRoleSelectState == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = rootView.findViewById(id);
      if (tvRoleName == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a RelativeLayout.
      return new EsstoreLayoutSelectRoleItemBinding((RelativeLayout) rootView, ivRoleSelectState,
          tvRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
