/*
 * Wraps a layout whose root is a NestedScrollView and exposes that root twice: through getRoot and
 * as the public nestedScrollView field. Both inflate paths end in bind, which searches for no
 * children.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;

public final class EsdataLayoutDataHomeContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private EsdataLayoutDataHomeContentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsdataLayoutDataHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsdataLayoutDataHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets the root take layout parameters from parent,
    // while inflate still returns the inflated view itself.
    View root = inflater.inflate(R.layout.esdata_layout_data_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsdataLayoutDataHomeContentBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and end up in both fields, since
    // no lookup dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A root of any other class throws ClassCastException here.
    NestedScrollView nestedScrollView = (NestedScrollView) rootView;

    return new EsdataLayoutDataHomeContentBinding((NestedScrollView) rootView, nestedScrollView
        );
  }
}
