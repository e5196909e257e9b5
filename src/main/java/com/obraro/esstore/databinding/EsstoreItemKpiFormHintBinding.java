/*
 * Binds a layout whose root view is itself the single hint TextView, so bind needs no child lookup
 * and exposes the root twice, as rootView and as tvHint.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreItemKpiFormHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHint;

  private EsstoreItemKpiFormHintBinding(@NonNull TextView rootView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemKpiFormHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemKpiFormHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esstore_item_kpi_form_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemKpiFormHintBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding holding null references
    // could be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvHint is the root object itself; the cast throws ClassCastException if the layout root is
    // not a TextView.
    TextView tvHint = (TextView) rootView;

    return new EsstoreItemKpiFormHintBinding((TextView) rootView, tvHint);
  }
}
