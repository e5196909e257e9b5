/*
 * Wraps the esmine_layout_store_intro layout, which exposes two TextViews under a ConstraintLayout
 * root. inflate produces the tree and passes it to bind, which finds and checks both children
 * before the private constructor stores them. A binding is only ever built with both views
 * present.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esmine.R;

public final class EsmineLayoutStoreIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroTip;

  private EsmineLayoutStoreIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIntro, @NonNull TextView tvIntroTip) {
    this.rootView = rootView;
    this.tvIntro = tvIntro;
    this.tvIntroTip = tvIntroTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsmineLayoutStoreIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsmineLayoutStoreIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here; the root is added to it just below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.esmine_layout_store_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsmineLayoutStoreIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // tvIntro is checked first, so if both views are absent the message names tvIntro.
      id = R.id.tvIntro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroTip;
      TextView tvIntroTip = (TextView) rootView.findViewById(id);
      if (tvIntroTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EsmineLayoutStoreIntroBinding((ConstraintLayout) rootView, tvIntro, tvIntroTip);
    }
    // Converts the id of the missing view into a name of the form package:id/entry, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
