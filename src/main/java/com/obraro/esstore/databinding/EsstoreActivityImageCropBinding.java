/*
 * Binds the image crop screen, whose root is a ConstraintLayout. It holds a crop view, a separate
 * mask view, a confirm TextView, a cancel LinearLayout and a title TextView. inflate builds the
 * tree from esstore_activity_image_crop. bind resolves the five children by ID in a fixed order
 * and throws on the first missing one. The crop view and mask are distinct widgets held side by
 * side, so callers work with both through this one binding.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.ImageCropViewMask;
import com.obraro.base.widget.ImageCropViewRefactor;
import com.obraro.esstore.R;

public final class EsstoreActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, matching the cast in bind. Code that treats it as another view type must
   * cast it again.
   */
  @NonNull
  public final TextView ivConfirm;

  @NonNull
  public final ImageCropViewRefactor ivPicCut;

  @NonNull
  public final ImageCropViewMask ivPicCutMask;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final TextView tvTitle;

  private EsstoreActivityImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivConfirm, @NonNull ImageCropViewRefactor ivPicCut,
      @NonNull ImageCropViewMask ivPicCutMask, @NonNull LinearLayout layoutCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.ivPicCut = ivPicCut;
    this.ivPicCutMask = ivPicCutMask;
    this.layoutCancel = layoutCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static EsstoreActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the binding's root is the inflated ConstraintLayout. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.esstore_activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivityImageCropBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ivConfirm and ivPicCut are found but ivPicCutMask is not, the break leaves id as
    // R.id.ivPicCutMask for the error path. The later lookups never run.
    missingId: {
      id = R.id.ivConfirm;
      TextView ivConfirm = (TextView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivPicCut;
      // The cast requires the view under this ID to be an ImageCropViewRefactor. Any other type
      // throws a ClassCastException instead of the missing-view error.
      ImageCropViewRefactor ivPicCut = (ImageCropViewRefactor) rootView.findViewById(id);
      if (ivPicCut == null) {
        break missingId;
      }

      id = R.id.ivPicCutMask;
      ImageCropViewMask ivPicCutMask = (ImageCropViewMask) rootView.findViewById(id);
      if (ivPicCutMask == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = (LinearLayout) rootView.findViewById(id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new EsstoreActivityImageCropBinding((ConstraintLayout) rootView, ivConfirm, ivPicCut,
          ivPicCutMask, layoutCancel, tvTitle);
    }
    // getResourceName turns the failing integer ID into its resource name, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
