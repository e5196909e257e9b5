/*
 * Binds the staff-management layout under a LinearLayout root: a TitleBar from the com.hjq.bar
 * library, a search field of the base module's ImgHintEditText type, and a FrameLayout container.
 * inflate inflates R.layout.esstore_activity_staff_manage and passes the root to bind. bind
 * resolves the three views by id in order and throws on the first absent one.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.ImgHintEditText;
import com.obraro.esstore.R;
import com.hjq.bar.TitleBar;

public final class EsstoreActivityStaffManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImgHintEditText etSearch;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TitleBar titlebar;

  private EsstoreActivityStaffManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImgHintEditText etSearch, @NonNull FrameLayout layoutContainer,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutContainer = layoutContainer;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreActivityStaffManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivityStaffManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and added to parent below only on request; a null parent is
    // acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.esstore_activity_staff_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivityStaffManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      // findViewById returns the declared type through a generic cast, so the layout element must
      // really be an ImgHintEditText or this assignment fails with ClassCastException.
      ImgHintEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; reaching this line means
      // all three lookups found a view.
      return new EsstoreActivityStaffManageBinding((LinearLayout) rootView, etSearch,
          layoutContainer, titlebar);
    }
    // Example: with etSearch and layoutContainer present but titlebar absent, id ends as
    // R.id.titlebar, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
