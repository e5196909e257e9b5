/*
 * Wraps the role-selection layout, whose root element is itself a RecyclerView, so bind makes no
 * child lookups. It casts the root once and stores it both as the root and as rvSelectRole.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreActivitySelectRoleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSelectRole;

  private EsstoreActivitySelectRoleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSelectRole) {
    this.rootView = rootView;
    this.rvSelectRole = rvSelectRole;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esstore_activity_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivitySelectRoleBinding bind(@NonNull View rootView) {
    // There is no findViewById call that could fail. A null root would pass both casts and build a
    // binding with null fields, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a RecyclerView. rvSelectRole and getRoot return the same object, so
    // changes made through either show on both.
    RecyclerView rvSelectRole = (RecyclerView) rootView;

    return new EsstoreActivitySelectRoleBinding((RecyclerView) rootView, rvSelectRole);
  }
}
