/*
 * Binds a layout whose LinearLayout root holds a single RecyclerView, and exposes that list so
 * callers can give it an adapter without searching the tree. Both inflate overloads end in bind,
 * which returns a binding only when the list view is found; otherwise it throws with the missing
 * id's resource name.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutActivityAnalyseFormContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRanking;

  private EsstoreLayoutActivityAnalyseFormContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRanking) {
    this.rootView = rootView;
    this.rvRanking = rvRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutActivityAnalyseFormContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutActivityAnalyseFormContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the new root rather than the parent,
    // so bind always receives the layout's own root; attaching happens afterwards only when
    // requested.
    View root = inflater.inflate(R.layout.esstore_layout_activity_analyse_form_content, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutActivityAnalyseFormContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvRanking;
      RecyclerView rvRanking = rootView.findViewById(id);
      if (rvRanking == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new EsstoreLayoutActivityAnalyseFormContentBinding((LinearLayout) rootView, rvRanking);
    }
    // With only one lookup, id can only be R.id.rvRanking at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
