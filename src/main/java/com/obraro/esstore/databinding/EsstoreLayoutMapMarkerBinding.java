/*
 * Exposes the three views of the map marker layout: an inner ConstraintLayout and two text views.
 * The inflate overloads inflate the layout and hand its root to bind. bind finds the children by
 * id in a fixed order and throws, naming the id, when one is missing.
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

/** Binding for {@code esstore_layout_map_marker}. */
public final class EsstoreLayoutMapMarkerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An inner container found by id, distinct from the root ConstraintLayout returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clMarker;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationTips;

    private EsstoreLayoutMapMarkerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMarker,
            @NonNull TextView tvLocation,
            @NonNull TextView tvLocationTips) {
        this.rootView = rootView;
        this.clMarker = clMarker;
        this.tvLocation = tvLocation;
        this.tvLocationTips = tvLocationTips;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsstoreLayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsstoreLayoutMapMarkerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added to the
        // non-null parent afterwards.
        View root = inflater.inflate(R.layout.esstore_layout_map_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsstoreLayoutMapMarkerBinding bind(@NonNull View rootView) {
        // Lookups go clMarker, tvLocation, tvLocationTips; e.g. if tvLocation is missing, idx
        // stays R.id.tvLocation and tvLocationTips is not searched.
        int idx = R.id.clMarker;
        ConstraintLayout clMarker = rootView.findViewById(idx);
        if (clMarker != null) {
            idx = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(idx);
            if (tvLocation != null) {
                idx = R.id.tvLocationTips;
                TextView tvLocationTips = rootView.findViewById(idx);
                if (tvLocationTips != null) {
                    // Built only after every lookup returned a view, so no field is null.
                    return new EsstoreLayoutMapMarkerBinding(
                            (ConstraintLayout) rootView,
                            clMarker,
                            tvLocation,
                            tvLocationTips);
                }
            }
        }
        // idx names the first view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
