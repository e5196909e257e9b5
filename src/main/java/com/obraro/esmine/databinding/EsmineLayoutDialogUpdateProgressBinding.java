/*
 * Wraps the esmine_layout_dialog_update_progress layout in the same three steps: inflate builds
 * the tree, bind checks three children by id, and the private constructor stores them with the
 * root in final fields. The fields are typed as a ProgressBar and two TextViews, so callers can
 * update both without casting. A missing child, or a view of the wrong type, stops creation with
 * an exception instead of leaving a null or mistyped field.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esmine.R;

public final class EsmineLayoutDialogUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  private EsmineLayoutDialogUpdateProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsmineLayoutDialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsmineLayoutDialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes LayoutParams from parent without being attached; it is attached below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.esmine_layout_dialog_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsmineLayoutDialogUpdateProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is progressBar, tvProgress, tvTip; if more than one is absent, the earliest
    // of these is the one reported.
    missingId: {
      id = R.id.progressBar;
      // The cast throws ClassCastException if the view found under this id is not a ProgressBar.
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new EsmineLayoutDialogUpdateProgressBinding((ConstraintLayout) rootView, progressBar,
          tvProgress, tvTip);
    }
    // Runs only after a break, when id holds the missing view's id; that id is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
