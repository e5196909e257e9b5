/*
 * Wraps the esmine_layout_dialog_update layout so callers reach its views through typed fields
 * instead of their own lookups. Calls run from inflate to bind to the private constructor; bind
 * can also be called alone on a tree that was inflated elsewhere. bind finds eight child views by
 * id and checks each one, then stores them with the root in final fields. A binding never changes
 * after it is built, and a missing child stops creation with an exception, so no binding ever has
 * a null field.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esmine.R;

public final class EsmineLayoutDialogUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed only through getRoot, which
   * ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final NestedScrollView slContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUpdateTip;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewLine;

  private EsmineLayoutDialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpdate, @NonNull NestedScrollView slContent, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView tvUpdateTip,
      @NonNull TextView tvVersion, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivUpdate = ivUpdate;
    this.slContent = slContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvUpdateTip = tvUpdateTip;
    this.tvVersion = tvVersion;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsmineLayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsmineLayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root get LayoutParams from that parent without being
    // added to it; attaching happens only in the step below, when the caller asks for it.
    View root = inflater.inflate(R.layout.esmine_layout_dialog_update, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsmineLayoutDialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before it searches, and the checks run in constructor-parameter order,
    // so if both tvCancel and viewLine are absent the error names tvCancel.
    missingId: {
      id = R.id.ivUpdate;
      // findViewById searches rootView and all its descendants; the cast throws ClassCastException
      // if the view with this id has some other type.
      ImageView ivUpdate = (ImageView) rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.slContent;
      NestedScrollView slContent = (NestedScrollView) rootView.findViewById(id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateTip;
      TextView tvUpdateTip = (TextView) rootView.findViewById(id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Kept as a plain View with no cast, so a view of any type with this id is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EsmineLayoutDialogUpdateBinding((ConstraintLayout) rootView, ivUpdate, slContent,
          tvCancel, tvConfirm, tvMessage, tvUpdateTip, tvVersion, viewLine);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry, ending in id/tvVersion when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
