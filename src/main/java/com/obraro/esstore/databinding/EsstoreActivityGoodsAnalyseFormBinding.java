/*
 * Binds the goods analysis form layout, whose single required child is a SwipeLayout. bind looks
 * it up by ID and pairs it with the LinearLayout root. When it is absent, bind throws a
 * NullPointerException naming swipeLayout.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.swipelayout.SwipeLayout;
import com.obraro.esstore.R;

public final class EsstoreActivityGoodsAnalyseFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeLayout swipeLayout;

  private EsstoreActivityGoodsAnalyseFormBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreActivityGoodsAnalyseFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivityGoodsAnalyseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated view. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.esstore_activity_goods_analyse_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivityGoodsAnalyseFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeLayout;
      // The cast assumes the view under this ID is a SwipeLayout. A view of another type throws a
      // ClassCastException rather than the missing-view error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new EsstoreActivityGoodsAnalyseFormBinding((LinearLayout) rootView, swipeLayout);
    }
    // Reached only through the break, so id is always R.id.swipeLayout at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
