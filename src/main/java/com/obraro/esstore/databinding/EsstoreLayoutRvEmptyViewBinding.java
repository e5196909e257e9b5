/*
 * Wraps the empty-state layout for a list: a ConstraintLayout with no child fields, so the binding
 * carries only its root. inflate creates the layout, optionally attaches it, and passes the root
 * to bind, which checks only that the root is non-null and is a ConstraintLayout.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutRvEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EsstoreLayoutRvEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutRvEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutRvEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned View as the layout's root, which bind casts below.
    View root = inflater.inflate(R.layout.esstore_layout_rv_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutRvEmptyViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new EsstoreLayoutRvEmptyViewBinding((ConstraintLayout) rootView);
  }
}
