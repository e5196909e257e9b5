/*
 * Holds direct references to the views of the esorder_activity_order_log layout. inflate builds
 * the layout and passes it to bind. bind looks up each of the five required children by ID and
 * returns a binding only when all of them are found, casting the root to CoordinatorLayout. A
 * missing child raises a NullPointerException that names its resource ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.obraro.esorder.R;

public final class EsorderActivityOrderLogBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TitleBar mTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTrueName;

  /**
   * Private, so instances come only from bind, which has found every view before calling it.
   */
  private EsorderActivityOrderLogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clFooter, @NonNull ImageView ivPhone, @NonNull TitleBar mTitleView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTrueName) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.ivPhone = ivPhone;
    this.mTitleView = mTitleView;
    this.recyclerView = recyclerView;
    this.tvTrueName = tvTrueName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind receives the layout's own
    // root rather than the parent that attaching would return.
    View root = inflater.inflate(R.layout.esorder_activity_order_log, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsorderActivityOrderLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id before the null check, so breaking out of this block
    // reports the exact view that was missing.
    missingId: {
      id = R.id.clFooter;
      ConstraintLayout clFooter = rootView.findViewById(id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleBar mTitleView = rootView.findViewById(id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTrueName;
      TextView tvTrueName = rootView.findViewById(id);
      if (tvTrueName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new EsorderActivityOrderLogBinding((CoordinatorLayout) rootView, clFooter, ivPhone,
          mTitleView, recyclerView, tvTrueName);
    }
    // getResourceName turns the failing ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
