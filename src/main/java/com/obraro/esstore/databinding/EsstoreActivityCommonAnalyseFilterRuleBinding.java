/*
 * Binds the filter-rule form: a search Button plus start-time, end-time and store input rows.
 * inflate builds the tree from esstore_activity_common_analyse_filter_rule. bind looks up
 * btSearch, layoutEndTime, layoutStartTime and layoutStore in that order, and wraps each of the
 * three rows in its own EsbaseLayoutInputItemBinding. The first missing ID ends the search with a
 * NullPointerException naming it.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esstore.R;

public final class EsstoreActivityCommonAnalyseFilterRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSearch;

  /**
   * The three row fields hold nested bindings, so callers reach each row's inner widgets through
   * them rather than through the raw included view.
   */
  @NonNull
  public final EsbaseLayoutInputItemBinding layoutEndTime;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutStartTime;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutStore;

  private EsstoreActivityCommonAnalyseFilterRuleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSearch, @NonNull EsbaseLayoutInputItemBinding layoutEndTime,
      @NonNull EsbaseLayoutInputItemBinding layoutStartTime,
      @NonNull EsbaseLayoutInputItemBinding layoutStore) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutStore = layoutStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static EsstoreActivityCommonAnalyseFilterRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivityCommonAnalyseFilterRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the binding's root is the inflated LinearLayout. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.esstore_activity_common_analyse_filter_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivityCommonAnalyseFilterRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so a break always leaves id equal to the first ID
    // that was not found.
    missingId: {
      id = R.id.btSearch;
      Button btSearch = (Button) rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.layoutEndTime;
      View layoutEndTime = rootView.findViewById(id);
      if (layoutEndTime == null) {
        break missingId;
      }
      // The nested bind runs only after the null check. It may still throw if the included row
      // layout lacks one of its own required children.
      EsbaseLayoutInputItemBinding binding_layoutEndTime = EsbaseLayoutInputItemBinding.bind(layoutEndTime);

      id = R.id.layoutStartTime;
      View layoutStartTime = rootView.findViewById(id);
      if (layoutStartTime == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutStartTime = EsbaseLayoutInputItemBinding.bind(layoutStartTime);

      id = R.id.layoutStore;
      View layoutStore = rootView.findViewById(id);
      if (layoutStore == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutStore = EsbaseLayoutInputItemBinding.bind(layoutStore);

      return new EsstoreActivityCommonAnalyseFilterRuleBinding((LinearLayout) rootView, btSearch,
          binding_layoutEndTime, binding_layoutStartTime, binding_layoutStore);
    }
    // Example: if btSearch and both time rows are found but the store row is not, id is
    // R.id.layoutStore here and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
