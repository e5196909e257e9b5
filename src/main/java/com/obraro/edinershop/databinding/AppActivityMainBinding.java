/*
 * Binds the app_activity_main layout, a LinearLayout root, to its menu RadioGroup and
 * NoScrollViewPager. inflate builds the tree, and bind looks up rg_menu and then viewpager. The
 * first id not found throws a NullPointerException naming it, so a returned binding holds both
 * views.
 */
package com.obraro.edinershop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.NoScrollViewPager;
import com.obraro.edinershop.R;

public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgMenu;

  @NonNull
  public final NoScrollViewPager viewpager;

  private AppActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgMenu,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.rgMenu = rgMenu;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would return the parent, not the root, so the root is added
    // afterwards when asked.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rg_menu;
      RadioGroup rgMenu = rootView.findViewById(id);
      if (rgMenu == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new AppActivityMainBinding((LinearLayout) rootView, rgMenu, viewpager);
    }
    // id holds the failed lookup, so a missing pager is reported with a name ending in
    // id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
