/*
 * Binds the address-selection layout: a search row with a keyword field, a map view, a location
 * label, a POI list and two more labels, all under a ConstraintLayout root. inflate inflates
 * R.layout.esstore_activity_select_address and forwards the root to bind. bind resolves each of
 * the seven children by id and either builds the instance or throws naming the first absent id.
 * The instance only stores references; callers attach behaviour through the public fields.
 */
package com.obraro.esstore.databinding;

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

import com.amap.api.maps.MapView;
import com.obraro.esstore.R;

public final class EsstoreActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etKeyword;

  /**
   * Held like any other child; nothing in this binding forwards lifecycle calls to the map view,
   * so the owning screen must do that itself.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final TextView mTvLoc;

  @NonNull
  public final RecyclerView poiRecyclerView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLine;

  private EsstoreActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etKeyword, @NonNull MapView mMapView,
      @NonNull TextView mTvLoc, @NonNull RecyclerView poiRecyclerView, @NonNull TextView tvCity,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etKeyword = etKeyword;
    this.mMapView = mMapView;
    this.mTvLoc = mTvLoc;
    this.poiRecyclerView = poiRecyclerView;
    this.tvCity = tvCity;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // whenever attaching is requested.
    View root = inflater.inflate(R.layout.esstore_activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. If both mTvLoc and tvCity were absent, only mTvLoc would be
    // reported, since the block exits at the first miss.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      // This view is looked up under the id et_keyword, while the field keeps the name etKeyword.
      id = R.id.et_keyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.mTvLoc;
      TextView mTvLoc = rootView.findViewById(id);
      if (mTvLoc == null) {
        break missingId;
      }

      id = R.id.poiRecyclerView;
      RecyclerView poiRecyclerView = rootView.findViewById(id);
      if (poiRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element; reaching this line means all seven
      // lookups returned non-null.
      return new EsstoreActivitySelectAddressBinding((ConstraintLayout) rootView, clSearch,
          etKeyword, mMapView, mTvLoc, poiRecyclerView, tvCity, tvLine);
    }
    // getResourceName gives the package:type/entry form of whichever id failed, so the exception
    // names the exact layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
