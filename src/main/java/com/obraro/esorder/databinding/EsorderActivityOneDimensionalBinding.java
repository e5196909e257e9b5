/*
 * Wraps the esorder_activity_one_dimensional layout, which has one ImageView and three TextViews
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which checks each
 * child by id before the private constructor stores them in final fields. Callers then set the
 * image and texts through these fields. A binding is built only when all four children are present
 * and of the expected types.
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

public final class EsorderActivityOneDimensionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOneDimensional;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEncodeContent;

  @NonNull
  public final TextView tvOnClick;

  /**
   * bind alone calls this constructor, after every argument has been checked for null.
   */
  private EsorderActivityOneDimensionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOneDimensional, @NonNull TextView tvContent,
      @NonNull TextView tvEncodeContent, @NonNull TextView tvOnClick) {
    this.rootView = rootView;
    this.ivOneDimensional = ivOneDimensional;
    this.tvContent = tvContent;
    this.tvEncodeContent = tvEncodeContent;
    this.tvOnClick = tvOnClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderActivityOneDimensionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderActivityOneDimensionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies LayoutParams only; the view is added to it just below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.esorder_activity_one_dimensional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsorderActivityOneDimensionalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in the order ivOneDimensional, tvContent, tvEncodeContent, tvOnClick, and the
    // earliest missing one is the one reported.
    missingId: {
      id = R.id.ivOneDimensional;
      // The cast throws ClassCastException if the view with this id is not an ImageView.
      ImageView ivOneDimensional = (ImageView) rootView.findViewById(id);
      if (ivOneDimensional == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEncodeContent;
      TextView tvEncodeContent = (TextView) rootView.findViewById(id);
      if (tvEncodeContent == null) {
        break missingId;
      }

      id = R.id.tvOnClick;
      TextView tvOnClick = (TextView) rootView.findViewById(id);
      if (tvOnClick == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EsorderActivityOneDimensionalBinding((ConstraintLayout) rootView, ivOneDimensional,
          tvContent, tvEncodeContent, tvOnClick);
    }
    // Turns the id left by the failed lookup into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
