/*
 * Binds the order-submit time section, a ConstraintLayout holding one plain view and three
 * TextViews, to final fields. inflate always leads to bind, which fails with a
 * NullPointerException naming the missing id if any of the four children is absent, so a returned
 * binding has every field set.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreLayoutOrderSubmitTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root cast, not from a lookup, so it is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvAreaTips;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTips;

  private EsstoreLayoutOrderSubmitTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull View line1, @NonNull TextView tvAreaTips,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTips) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.line1 = line1;
    this.tvAreaTips = tvAreaTips;
    this.tvTime = tvTime;
    this.tvTimeTips = tvTimeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the section's root; attaching is handled
    // next, and only on request.
    View root = inflater.inflate(R.layout.esstore_layout_order_submit_time, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreLayoutOrderSubmitTimeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    // Lookups run line1, tv_area_tips, tv_time, tv_time_tips; if tv_time is the first missing, the
    // message names tv_time even when tv_time_tips is also absent.
    missingId: {
      ConstraintLayout clTime = (ConstraintLayout) rootView;

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_area_tips;
      TextView tvAreaTips = rootView.findViewById(id);
      if (tvAreaTips == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tips;
      TextView tvTimeTips = rootView.findViewById(id);
      if (tvTimeTips == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check above exits the block before
      // reaching this line.
      return new EsstoreLayoutOrderSubmitTimeBinding((ConstraintLayout) rootView, clTime, line1,
          tvAreaTips, tvTime, tvTimeTips);
    }
    // Reached only by a break, so id is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
