/*
 * Binds the submit-order screen layout to typed fields whose references are final. The inflate
 * methods build the view tree from R.layout.esstore_activity_submit_order and pass its root to
 * bind. bind finds the button and the inner ConstraintLayout by id and returns a holder; callers
 * show getRoot and reach the children through the public fields.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreActivitySubmitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmitOrder;

  @NonNull
  public final ConstraintLayout layoutSubmit;

  private EsstoreActivitySubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSubmitOrder, @NonNull ConstraintLayout layoutSubmit) {
    this.rootView = rootView;
    this.btSubmitOrder = btSubmitOrder;
    this.layoutSubmit = layoutSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so a true attachToParent needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.esstore_activity_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a null result breaks out of the block it still holds
    // the missing view's id. With several views missing, the first one in check order is reported.
    int id;
    missingId: {
      id = R.id.btSubmitOrder;
      Button btSubmitOrder = (Button) rootView.findViewById(id);
      if (btSubmitOrder == null) {
        break missingId;
      }

      id = R.id.layoutSubmit;
      ConstraintLayout layoutSubmit = (ConstraintLayout) rootView.findViewById(id);
      if (layoutSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new EsstoreActivitySubmitOrderBinding((ConstraintLayout) rootView, btSubmitOrder,
          layoutSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
