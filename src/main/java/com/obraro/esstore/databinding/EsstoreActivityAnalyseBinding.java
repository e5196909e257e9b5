/*
 * Binds the analysis screen layout and exposes its TabLayout, a filter TextView and a ViewPager2.
 * inflate builds the tree from esstore_activity_analyse. bind resolves the three children by ID in
 * a fixed order and throws on the first one absent.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obraro.esstore.R;
import com.google.android.material.tabs.TabLayout;

public final class EsstoreActivityAnalyseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ViewPager2 vpGoodAnalyse;

  private EsstoreActivityAnalyseBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvFilter,
      @NonNull ViewPager2 vpGoodAnalyse) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvFilter = tvFilter;
    this.vpGoodAnalyse = vpGoodAnalyse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static EsstoreActivityAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivityAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root stays the inflated LinearLayout. Attachment is
    // done separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.esstore_activity_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivityAnalyseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup being attempted. Example: if tabLayout is found but tvFilter is not,
    // the break leaves id as R.id.tvFilter, and that is the name in the message.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = (TextView) rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.vpGoodAnalyse;
      ViewPager2 vpGoodAnalyse = (ViewPager2) rootView.findViewById(id);
      if (vpGoodAnalyse == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException here.
      return new EsstoreActivityAnalyseBinding((LinearLayout) rootView, tabLayout, tvFilter,
          vpGoodAnalyse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
