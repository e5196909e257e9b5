/*
 * Holds typed references to the views of the city select dialog layout so callers use fields
 * instead of repeated id lookups. Either inflate overload inflates the layout and hands the new
 * root to bind, which resolves each required child by id in a fixed order and builds the instance.
 * Calling bind directly on an already inflated view skips inflation. bind throws on the first
 * absent child, so an instance exists only when all five children were found.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

/** Binding for {@code esstore_layout_dialog_city} (city select dialog). */
public final class EsstoreLayoutDialogCityBinding implements ViewBinding {

    /** Root layout. */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set only through bind, which throws rather than leave any of these public fields null.
     */
    @NonNull
    public final RecyclerView cityRecyclerView;

    @NonNull
    public final ConstraintLayout clHead;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    private EsstoreLayoutDialogCityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView cityRecyclerView,
            @NonNull ConstraintLayout clHead,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvLine) {
        this.rootView = rootView;
        this.cityRecyclerView = cityRecyclerView;
        this.clHead = clHead;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvLine = tvLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsstoreLayoutDialogCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout_
        // attributes against, so the root gets no layout parameters from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsstoreLayoutDialogCityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a given parent only supplies layout
        // parameters. Attaching by hand below keeps the inflated root as the value passed to bind,
        // whereas attaching here would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.esstore_layout_dialog_city, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsstoreLayoutDialogCityBinding bind(@NonNull View rootView) {
        // idx always holds the id of the latest lookup, so the fall-through below reports the
        // first missing view; e.g. with cityRecyclerView and clHead found but tvCancel absent, idx
        // is R.id.tvCancel at the throw and later ids are never searched.
        int idx = R.id.cityRecyclerView;
        RecyclerView cityRecyclerView = rootView.findViewById(idx);
        if (cityRecyclerView != null) {
            idx = R.id.clHead;
            ConstraintLayout clHead = rootView.findViewById(idx);
            if (clHead != null) {
                idx = R.id.tvCancel;
                TextView tvCancel = rootView.findViewById(idx);
                if (tvCancel != null) {
                    idx = R.id.tvConfirm;
                    TextView tvConfirm = rootView.findViewById(idx);
                    if (tvConfirm != null) {
                        idx = R.id.tvLine;
                        TextView tvLine = rootView.findViewById(idx);
                        if (tvLine != null) {
                            // The root itself is cast to ConstraintLayout, so the view passed to
                            // bind must be the layout's root, not one of its children.
                            return new EsstoreLayoutDialogCityBinding(
                                    (ConstraintLayout) rootView,
                                    cityRecyclerView,
                                    clHead,
                                    tvCancel,
                                    tvConfirm,
                                    tvLine);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
