/*
 * Binds the views of the app_activity_box_main layout, whose root is a SmartRefreshLayout, to
 * typed fields. inflate builds the layout and hands its root to bind. bind looks up six required
 * children by id and either returns a binding holding all of them or throws, naming the first one
 * missing.
 */
package com.obraro.edinershop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.loadding.RotateView;
import com.obraro.edinershop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AppActivityBoxMainBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final RotateView rotateView;

  @NonNull
  public final TextView tvRefresh;

  private AppActivityBoxMainBinding(@NonNull SmartRefreshLayout rootView, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button5, @NonNull Button button6,
      @NonNull RotateView rotateView, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.button2 = button2;
    this.button3 = button3;
    this.button5 = button5;
    this.button6 = button6;
    this.rotateView = rotateView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityBoxMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityBoxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // the next step; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.app_activity_box_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityBoxMainBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break out of the labeled block leaves the id of
    // the first missing view for the message below.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(R.id.button3);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = rootView.findViewById(R.id.button5);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = rootView.findViewById(R.id.button6);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.rotateView;
      RotateView rotateView = rootView.findViewById(R.id.rotateView);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = rootView.findViewById(R.id.tvRefresh);
      if (tvRefresh == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the given root to be a SmartRefreshLayout,
      // otherwise a ClassCastException is thrown.
      return new AppActivityBoxMainBinding((SmartRefreshLayout) rootView, button2, button3, button5,
          button6, rotateView, tvRefresh);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
