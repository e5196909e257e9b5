/*
 * Binds the KPI layout, which has a root ConstraintLayout, a KpiProgressView and five text views,
 * each found once and held in a final field. Both inflate methods lead into bind. bind checks each
 * child and either returns a complete binding or throws, naming the first absent ID. Callers then
 * read the public fields directly; nothing here changes the views.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;
import com.obraro.esdata.view.widgets.KpiProgressView;

public final class EsdataLayoutKpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clOrderKpi;

  @NonNull
  public final KpiProgressView kpiData;

  @NonNull
  public final TextView tvKpiComplete;

  @NonNull
  public final TextView tvKpiCompleteTips;

  @NonNull
  public final TextView tvKpiGoal;

  @NonNull
  public final TextView tvKpiGoalTips;

  @NonNull
  public final TextView tvOrderKpiTips;

  private EsdataLayoutKpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderKpi, @NonNull KpiProgressView kpiData,
      @NonNull TextView tvKpiComplete, @NonNull TextView tvKpiCompleteTips,
      @NonNull TextView tvKpiGoal, @NonNull TextView tvKpiGoalTips,
      @NonNull TextView tvOrderKpiTips) {
    this.rootView = rootView;
    this.clOrderKpi = clOrderKpi;
    this.kpiData = kpiData;
    this.tvKpiComplete = tvKpiComplete;
    this.tvKpiCompleteTips = tvKpiCompleteTips;
    this.tvKpiGoal = tvKpiGoal;
    this.tvKpiGoalTips = tvKpiGoalTips;
    this.tvOrderKpiTips = tvOrderKpiTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsdataLayoutKpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsdataLayoutKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens only through addView below, so
    // inflate returns the inflated root itself.
    View root = inflater.inflate(R.layout.esdata_layout_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsdataLayoutKpiBinding bind(@NonNull View rootView) {
    int id;
    // The root cast comes first and has no ID check, so a root of the wrong type fails with
    // ClassCastException before any lookup. Each of the six searches that follow breaks out to the
    // throw on its first null.
    missingId: {
      ConstraintLayout clOrderKpi = (ConstraintLayout) rootView;

      // kpiData is checked before the text views. If both it and tv_kpi_complete are absent, only
      // kpiData's name appears in the message.
      id = R.id.kpiData;
      KpiProgressView kpiData = (KpiProgressView) rootView.findViewById(id);
      if (kpiData == null) {
        break missingId;
      }

      id = R.id.tv_kpi_complete;
      TextView tvKpiComplete = (TextView) rootView.findViewById(id);
      if (tvKpiComplete == null) {
        break missingId;
      }

      id = R.id.tv_kpi_complete_tips;
      TextView tvKpiCompleteTips = (TextView) rootView.findViewById(id);
      if (tvKpiCompleteTips == null) {
        break missingId;
      }

      id = R.id.tv_kpi_goal;
      TextView tvKpiGoal = (TextView) rootView.findViewById(id);
      if (tvKpiGoal == null) {
        break missingId;
      }

      id = R.id.tvKpiGoalTips;
      TextView tvKpiGoalTips = (TextView) rootView.findViewById(id);
      if (tvKpiGoalTips == null) {
        break missingId;
      }

      id = R.id.tv_order_kpi_tips;
      TextView tvOrderKpiTips = (TextView) rootView.findViewById(id);
      if (tvOrderKpiTips == null) {
        break missingId;
      }

      return new EsdataLayoutKpiBinding((ConstraintLayout) rootView, clOrderKpi, kpiData,
          tvKpiComplete, tvKpiCompleteTips, tvKpiGoal, tvKpiGoalTips, tvOrderKpiTips);
    }
    // Reached only by a break, with id holding the last ID tried, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
