/*
 * Wraps the one-view layout R.layout.esmine_item_substore_showpic, whose root is itself the
 * ImageView. bind does no child lookups and only checks and casts the root.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esmine.R;

public final class EsmineItemSubstoreShowpicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private EsmineItemSubstoreShowpicBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsmineItemSubstoreShowpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsmineItemSubstoreShowpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esmine_item_substore_showpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsmineItemSubstoreShowpicBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time. Casting null would succeed, so without this
    // check a null argument would give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any view other than an ImageView.
    return new EsmineItemSubstoreShowpicBinding((ImageView) rootView);
  }
}
