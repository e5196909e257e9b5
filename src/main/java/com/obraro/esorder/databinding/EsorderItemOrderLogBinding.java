/*
 * Holds typed references to the four child views of R.layout.esorder_item_order_log: an ImageView,
 * a TextView and two plain Views. inflate builds the tree and passes its root to bind. bind looks
 * up iv_log, tv_log, v_foot_line and v_head_line in that order and builds the object only when all
 * four are present; otherwise it throws a NullPointerException carrying the resource name of the
 * first one missing.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

public final class EsorderItemOrderLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final View vFootLine;

  @NonNull
  public final View vHeadLine;

  /**
   * Private, so instances come only from bind after each view passed its null check.
   */
  private EsorderItemOrderLogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLog,
      @NonNull TextView tvLog, @NonNull View vFootLine, @NonNull View vHeadLine) {
    this.rootView = rootView;
    this.ivLog = ivLog;
    this.tvLog = tvLog;
    this.vFootLine = vFootLine;
    this.vHeadLine = vHeadLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderItemOrderLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderItemOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, if asked, follows
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.esorder_item_order_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsorderItemOrderLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the missing view's id.
    missingId: {
      id = R.id.iv_log;
      ImageView ivLog = rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.v_foot_line;
      View vFootLine = rootView.findViewById(id);
      if (vFootLine == null) {
        break missingId;
      }

      id = R.id.v_head_line;
      View vHeadLine = rootView.findViewById(id);
      if (vHeadLine == null) {
        break missingId;
      }

      // Casts the root itself, so a root view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new EsorderItemOrderLogBinding((ConstraintLayout) rootView, ivLog, tvLog, vFootLine,
          vHeadLine);
    }
    // Resolves the numeric id to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
