/*
 * Holds the two text views of the esorder_item_search_order_hint layout, whose root is a
 * LinearLayout. The inflate overloads build that layout and pass its root to bind. bind finds
 * tvSearchNum and then tvSearchTime, returning a holder only when both exist and otherwise
 * throwing a NullPointerException that names the first missing id.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

public final class EsorderItemSearchOrderHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchNum;

  @NonNull
  public final TextView tvSearchTime;

  private EsorderItemSearchOrderHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchNum, @NonNull TextView tvSearchTime) {
    this.rootView = rootView;
    this.tvSearchNum = tvSearchNum;
    this.tvSearchTime = tvSearchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderItemSearchOrderHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderItemSearchOrderHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching, if requested, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.esorder_item_search_order_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsorderItemSearchOrderHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If tvSearchNum is missing, the block is left before tvSearchTime is searched, so the error
    // names tvSearchNum even when both views are absent.
    missingId: {
      id = R.id.tvSearchNum;
      TextView tvSearchNum = rootView.findViewById(id);
      if (tvSearchNum == null) {
        break missingId;
      }

      id = R.id.tvSearchTime;
      TextView tvSearchTime = rootView.findViewById(id);
      if (tvSearchTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a view of another type throws ClassCastException even
      // after both lookups succeed.
      return new EsorderItemSearchOrderHintBinding((LinearLayout) rootView, tvSearchNum,
          tvSearchTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
