/*
 * Wraps the drawer layout, whose root is itself a DrawerLayout and which needs no child lookups.
 * bind only checks for null and casts the root, then stores the same object as both rootView and
 * filterDrawer.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

public final class DrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout filterDrawer;

  private DrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout filterDrawer) {
    this.rootView = rootView;
    this.filterDrawer = filterDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    // Throws with the message rootView even though the parameter is marked NonNull, because that
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is used: filterDrawer is the root cast to DrawerLayout, so getRoot() and
    // filterDrawer return the same object, and a root of any other type throws ClassCastException.
    DrawerLayout filterDrawer = (DrawerLayout) rootView;

    return new DrawerBinding((DrawerLayout) rootView, filterDrawer);
  }
}
