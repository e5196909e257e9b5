/*
 * Binds a KPI form row holding a store name, three label and value text pairs for target,
 * completed amount and completion rate, and two divider views. inflate builds the row from its
 * layout and always routes through bind, which finds all nine views in declaration order and
 * throws on the first absent one. The binding keeps only final references, so values are set by
 * callers through the public fields.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreItemKpiFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class carrying the line1 and line2 IDs.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetCompleted;

  @NonNull
  public final TextView tvTargetCompletedRate;

  @NonNull
  public final TextView tvTargetCompletedRateValue;

  @NonNull
  public final TextView tvTargetCompletedValue;

  @NonNull
  public final TextView tvTargetValue;

  private EsstoreItemKpiFormBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvStoreName, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetCompleted, @NonNull TextView tvTargetCompletedRate,
      @NonNull TextView tvTargetCompletedRateValue, @NonNull TextView tvTargetCompletedValue,
      @NonNull TextView tvTargetValue) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvStoreName = tvStoreName;
    this.tvTarget = tvTarget;
    this.tvTargetCompleted = tvTargetCompleted;
    this.tvTargetCompletedRate = tvTargetCompletedRate;
    this.tvTargetCompletedRateValue = tvTargetCompletedRateValue;
    this.tvTargetCompletedValue = tvTargetCompletedValue;
    this.tvTargetValue = tvTargetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemKpiFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; callers such as adapters can add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemKpiFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params that fit the container
    // without adding it yet.
    View root = inflater.inflate(R.layout.esstore_item_kpi_form, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemKpiFormBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order that matches the constructor arguments; if both line1 and
    // tvTarget are missing, only line1 is reported because the first break wins.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetCompleted;
      TextView tvTargetCompleted = rootView.findViewById(id);
      if (tvTargetCompleted == null) {
        break missingId;
      }

      id = R.id.tvTargetCompletedRate;
      TextView tvTargetCompletedRate = rootView.findViewById(id);
      if (tvTargetCompletedRate == null) {
        break missingId;
      }

      id = R.id.tvTargetCompletedRateValue;
      TextView tvTargetCompletedRateValue = rootView.findViewById(id);
      if (tvTargetCompletedRateValue == null) {
        break missingId;
      }

      id = R.id.tvTargetCompletedValue;
      TextView tvTargetCompletedValue = rootView.findViewById(id);
      if (tvTargetCompletedValue == null) {
        break missingId;
      }

      id = R.id.tvTargetValue;
      TextView tvTargetValue = rootView.findViewById(id);
      if (tvTargetValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of the wrong type throws ClassCastException
      // only after every ID has been found.
      return new EsstoreItemKpiFormBinding((LinearLayout) rootView, line1, line2, tvStoreName,
          tvTarget, tvTargetCompleted, tvTargetCompletedRate, tvTargetCompletedRateValue,
          tvTargetCompletedValue, tvTargetValue);
    }
    // Converts the int ID into its resource name so the error states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
