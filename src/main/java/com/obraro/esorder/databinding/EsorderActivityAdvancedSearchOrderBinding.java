/*
 * Wraps the esorder_activity_advanced_search_order layout and gives typed access to its three
 * EditTexts, three RecyclerViews and twelve TextViews. inflate produces the view tree and hands
 * its root to bind. bind looks up each of the eighteen children by id, stops at the first one that
 * is absent, and otherwise passes all of them to the private constructor. Each field is final, so
 * the binding holds the same view objects for its whole life and callers read or wire them
 * directly. A missing or mistyped child ends creation with an exception, so a binding is never
 * partly filled.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esorder.R;

public final class EsorderActivityAdvancedSearchOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNumbering;

  @NonNull
  public final EditText etStoreName;

  @NonNull
  public final EditText etThirdId;

  /**
   * The three RecyclerView fields are stored just as they are found; no adapter or layout manager
   * is set in this class, so any list content must be supplied from outside.
   */
  @NonNull
  public final RecyclerView sourceSelector;

  @NonNull
  public final RecyclerView statusSelector;

  @NonNull
  public final RecyclerView travelSelector;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvBeginDateTitle;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvNumberingTitle;

  @NonNull
  public final TextView tvOrderStateTitle;

  @NonNull
  public final TextView tvSourceStateTitle;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final TextView tvTravelStateTitle;

  /**
   * Only bind calls this private constructor, and only after every argument has passed its null
   * check, so none of the eighteen fields of a built binding is null.
   */
  private EsorderActivityAdvancedSearchOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNumbering, @NonNull EditText etStoreName, @NonNull EditText etThirdId,
      @NonNull RecyclerView sourceSelector, @NonNull RecyclerView statusSelector,
      @NonNull RecyclerView travelSelector, @NonNull TextView tvBeginDate,
      @NonNull TextView tvBeginDateTitle, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateTitle,
      @NonNull TextView tvNumberingTitle, @NonNull TextView tvOrderStateTitle,
      @NonNull TextView tvSourceStateTitle, @NonNull TextView tvStoreTitle,
      @NonNull TextView tvThirdTitle, @NonNull TextView tvTravelStateTitle) {
    this.rootView = rootView;
    this.etNumbering = etNumbering;
    this.etStoreName = etStoreName;
    this.etThirdId = etThirdId;
    this.sourceSelector = sourceSelector;
    this.statusSelector = statusSelector;
    this.travelSelector = travelSelector;
    this.tvBeginDate = tvBeginDate;
    this.tvBeginDateTitle = tvBeginDateTitle;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvNumberingTitle = tvNumberingTitle;
    this.tvOrderStateTitle = tvOrderStateTitle;
    this.tvSourceStateTitle = tvSourceStateTitle;
    this.tvStoreTitle = tvStoreTitle;
    this.tvThirdTitle = tvThirdTitle;
    this.tvTravelStateTitle = tvTravelStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderActivityAdvancedSearchOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no LayoutParams, and the view is returned
    // unattached for the caller to place, for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderActivityAdvancedSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent, when given, only provides LayoutParams, and
    // adding the view is left to the step below.
    View root = inflater.inflate(R.layout.esorder_activity_advanced_search_order, parent, false);
    // A true flag with a null parent fails at addView, so callers that want the view attached must
    // pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsorderActivityAdvancedSearchOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in constructor order: EditTexts, then RecyclerViews, then TextViews. If both
    // etThirdId and tvClear are absent, the message names etThirdId, because its check comes
    // earlier.
    missingId: {
      id = R.id.etNumbering;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // this id belongs to a view that is not an EditText.
      EditText etNumbering = (EditText) rootView.findViewById(id);
      if (etNumbering == null) {
        break missingId;
      }

      id = R.id.etStoreName;
      EditText etStoreName = (EditText) rootView.findViewById(id);
      if (etStoreName == null) {
        break missingId;
      }

      id = R.id.etThirdId;
      EditText etThirdId = (EditText) rootView.findViewById(id);
      if (etThirdId == null) {
        break missingId;
      }

      id = R.id.sourceSelector;
      // If the view with this id is not a RecyclerView, the cast throws before the null check is
      // reached.
      RecyclerView sourceSelector = (RecyclerView) rootView.findViewById(id);
      if (sourceSelector == null) {
        break missingId;
      }

      id = R.id.statusSelector;
      RecyclerView statusSelector = (RecyclerView) rootView.findViewById(id);
      if (statusSelector == null) {
        break missingId;
      }

      id = R.id.travelSelector;
      RecyclerView travelSelector = (RecyclerView) rootView.findViewById(id);
      if (travelSelector == null) {
        break missingId;
      }

      // From here to the end each lookup expects a TextView; any view that extends TextView passes
      // the cast.
      id = R.id.tvBeginDate;
      TextView tvBeginDate = (TextView) rootView.findViewById(id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvBeginDateTitle;
      TextView tvBeginDateTitle = (TextView) rootView.findViewById(id);
      if (tvBeginDateTitle == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = (TextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextView tvEndDateTitle = (TextView) rootView.findViewById(id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tvNumberingTitle;
      TextView tvNumberingTitle = (TextView) rootView.findViewById(id);
      if (tvNumberingTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderStateTitle;
      TextView tvOrderStateTitle = (TextView) rootView.findViewById(id);
      if (tvOrderStateTitle == null) {
        break missingId;
      }

      id = R.id.tvSourceStateTitle;
      TextView tvSourceStateTitle = (TextView) rootView.findViewById(id);
      if (tvSourceStateTitle == null) {
        break missingId;
      }

      id = R.id.tvStoreTitle;
      TextView tvStoreTitle = (TextView) rootView.findViewById(id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdTitle;
      TextView tvThirdTitle = (TextView) rootView.findViewById(id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tvTravelStateTitle;
      // This is the last check; reaching the return below means every one of the eighteen lookups
      // found a view.
      TextView tvTravelStateTitle = (TextView) rootView.findViewById(id);
      if (tvTravelStateTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new EsorderActivityAdvancedSearchOrderBinding((ConstraintLayout) rootView, etNumbering,
          etStoreName, etThirdId, sourceSelector, statusSelector, travelSelector, tvBeginDate,
          tvBeginDateTitle, tvClear, tvConfirm, tvEndDate, tvEndDateTitle, tvNumberingTitle,
          tvOrderStateTitle, tvSourceStateTitle, tvStoreTitle, tvThirdTitle, tvTravelStateTitle);
    }
    // Reached only after a break; id still holds the value set just before the failed lookup, and
    // getResourceName turns it into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause; its message ends with the
    // resource name, such as id/tvTravelStateTitle when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
