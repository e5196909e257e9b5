/*
 * Binds the head section of a layout: a FrameLayout filter container, four text views and a plain
 * View, all found under a LinearLayout root. bind looks them up in a fixed order and stops at the
 * first one absent. So even when several views are missing, only one id is reported. The inflate
 * overloads only create the view tree, optionally attach it, and pass it to bind.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutAnalyseFormHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutFilterDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRangeTime;

  @NonNull
  public final TextView tvSoldValue;

  @NonNull
  public final TextView tvXs;

  /**
   * Declared as a plain View, so any view class under R.id.vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private EsstoreLayoutAnalyseFormHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutFilterDate, @NonNull TextView tvOrderNum,
      @NonNull TextView tvRangeTime, @NonNull TextView tvSoldValue, @NonNull TextView tvXs,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.layoutFilterDate = layoutFilterDate;
    this.tvOrderNum = tvOrderNum;
    this.tvRangeTime = tvRangeTime;
    this.tvSoldValue = tvSoldValue;
    this.tvXs = tvXs;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutAnalyseFormHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutAnalyseFormHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent;
    // attaching is done below only on request.
    View root = inflater.inflate(R.layout.esstore_layout_analyse_form_head, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutAnalyseFormHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutFilterDate;
      // The result is cast to FrameLayout. A view of another class under this id throws
      // ClassCastException rather than taking the missing-id path.
      FrameLayout layoutFilterDate = rootView.findViewById(id);
      if (layoutFilterDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvRangeTime;
      TextView tvRangeTime = rootView.findViewById(id);
      if (tvRangeTime == null) {
        break missingId;
      }

      id = R.id.tvSoldValue;
      TextView tvSoldValue = rootView.findViewById(id);
      if (tvSoldValue == null) {
        break missingId;
      }

      // The resource id here is tv_xs while the field is tvXs, so searching the layout for the
      // field name will not find the id.
      id = R.id.tv_xs;
      TextView tvXs = rootView.findViewById(id);
      if (tvXs == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new EsstoreLayoutAnalyseFormHeadBinding((LinearLayout) rootView, layoutFilterDate,
          tvOrderNum, tvRangeTime, tvSoldValue, tvXs, vLine);
    }
    // For example, if the first five lookups succeed and vLine is absent, id is R.id.vLine.
    // getResourceName then gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
