/*
 * Wraps the order-source layout, whose root is a CardView, and keeps direct references to its
 * RecyclerView and name TextView so callers need no repeated lookups. The one-argument inflate
 * calls the three-argument one, which inflates, attaches only on request, then passes the root to
 * bind. bind resolves each child once and then builds the instance, so every field is set before
 * the object reaches a caller.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutOrderSourceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  private EsstoreLayoutOrderSourceBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutOrderSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutOrderSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; with true it
    // would return the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.esstore_layout_order_source, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutOrderSourceBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Children are checked in this order, so if both are missing the message names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a CardView.
      return new EsstoreLayoutOrderSourceBinding((CardView) rootView, recyclerView, tvName);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
