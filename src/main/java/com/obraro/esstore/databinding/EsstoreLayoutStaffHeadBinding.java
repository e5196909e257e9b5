/*
 * Wraps a staff head layout, a RelativeLayout with a single ImageView, in a binding holding that
 * image. inflate creates the layout and passes its root to bind, which performs the one lookup and
 * either returns the binding or throws.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutStaffHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  private EsstoreLayoutStaffHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutStaffHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutStaffHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the RelativeLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.esstore_layout_staff_head, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutStaffHeadBinding bind(@NonNull View rootView) {
    // Only one child is required, so there is a single check with no labeled block.
    int id = R.id.ivHead;
    ImageView ivHead = rootView.findViewById(id);
    if (ivHead == null) {
      // getResourceName expands R.id.ivHead into its full resource name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new EsstoreLayoutStaffHeadBinding((RelativeLayout) rootView, ivHead);
  }
}
