/*
 * Binds the sub-store layout under a CoordinatorLayout root. It holds a title bar, a toolbar, a
 * search field, a container frame, a header layout, an included store head, and three TextView
 * pairs (tvOpen/tvOpenNum, tvPaused/tvPausedNum, tvClosed/tvClosedNum). inflate inflates
 * R.layout.esstore_activity_sub_store and passes the root to bind. bind resolves all twelve
 * children by id, wraps the include in its own binding, and throws naming the first missing id.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutStoreHeadBinding;
import com.obraro.base.widget.ImgHintEditText;
import com.obraro.esstore.R;
import com.hjq.bar.TitleBar;

public final class EsstoreActivitySubStoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImgHintEditText etSearch;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Nested binding built in bind from the include's root view; its children are reached through
   * this object, not by searching rootView again.
   */
  @NonNull
  public final EsbaseLayoutStoreHeadBinding layoutCurrStore;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Held alongside titlebar; the two are separate views with separate ids, and bind requires both
   * to be present.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvClosedNum;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenNum;

  @NonNull
  public final TextView tvPaused;

  @NonNull
  public final TextView tvPausedNum;

  private EsstoreActivitySubStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImgHintEditText etSearch, @NonNull FrameLayout layoutContainer,
      @NonNull EsbaseLayoutStoreHeadBinding layoutCurrStore, @NonNull LinearLayout layoutHead,
      @NonNull TitleBar titlebar, @NonNull Toolbar toolbar, @NonNull TextView tvClosed,
      @NonNull TextView tvClosedNum, @NonNull TextView tvOpen, @NonNull TextView tvOpenNum,
      @NonNull TextView tvPaused, @NonNull TextView tvPausedNum) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutContainer = layoutContainer;
    this.layoutCurrStore = layoutCurrStore;
    this.layoutHead = layoutHead;
    this.titlebar = titlebar;
    this.toolbar = toolbar;
    this.tvClosed = tvClosed;
    this.tvClosedNum = tvClosedNum;
    this.tvOpen = tvOpen;
    this.tvOpenNum = tvOpenNum;
    this.tvPaused = tvPaused;
    this.tvPausedNum = tvPausedNum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreActivitySubStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivitySubStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent below only when asked; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.esstore_activity_sub_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivitySubStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      ImgHintEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutCurrStore;
      // Found as a plain View and then bound. A null here breaks out with id set to
      // R.id.layoutCurrStore before the nested bind runs.
      View layoutCurrStore = rootView.findViewById(id);
      if (layoutCurrStore == null) {
        break missingId;
      }
      EsbaseLayoutStoreHeadBinding binding_layoutCurrStore = EsbaseLayoutStoreHeadBinding.bind(layoutCurrStore);

      id = R.id.layoutHead;
      LinearLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClosed;
      TextView tvClosed = rootView.findViewById(id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvClosedNum;
      TextView tvClosedNum = rootView.findViewById(id);
      if (tvClosedNum == null) {
        break missingId;
      }

      // Looked up under the id tv_open while the field is tvOpen; the other five TextViews use ids
      // that match their field names.
      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenNum;
      TextView tvOpenNum = rootView.findViewById(id);
      if (tvOpenNum == null) {
        break missingId;
      }

      id = R.id.tvPaused;
      TextView tvPaused = rootView.findViewById(id);
      if (tvPaused == null) {
        break missingId;
      }

      id = R.id.tvPausedNum;
      TextView tvPausedNum = rootView.findViewById(id);
      if (tvPausedNum == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root element; all twelve lookups have succeeded by
      // this point.
      return new EsstoreActivitySubStoreBinding((CoordinatorLayout) rootView, etSearch,
          layoutContainer, binding_layoutCurrStore, layoutHead, titlebar, toolbar, tvClosed,
          tvClosedNum, tvOpen, tvOpenNum, tvPaused, tvPausedNum);
    }
    // Example: if every view up to tvOpenNum exists but tvPaused does not, id is R.id.tvPaused
    // here and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
