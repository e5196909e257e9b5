/*
 * Binds the views of the esdata_layout_sales_volume layout to typed fields, either by inflating
 * that layout or by wrapping a view already inflated from it. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order, then either builds the binding or
 * throws naming the first id it cannot find. The root itself serves as both rootView and
 * clAlesVolume, so it is never looked up by id.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;

public final class EsdataLayoutSalesVolumeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes it from the cast of the root rather than from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout clAlesVolume;

    @NonNull
    public final LinearLayout llSalesVolume;

    @NonNull
    public final RecyclerView recyclerAlesVolume;

    @NonNull
    public final TextView tvAlesNoData;

    @NonNull
    public final TextView tvAlesVolumeTips;

    private EsdataLayoutSalesVolumeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAlesVolume, @NonNull LinearLayout llSalesVolume,
            @NonNull RecyclerView recyclerAlesVolume, @NonNull TextView tvAlesNoData,
            @NonNull TextView tvAlesVolumeTips) {
        this.rootView = rootView;
        this.clAlesVolume = clAlesVolume;
        this.llSalesVolume = llSalesVolume;
        this.recyclerAlesVolume = recyclerAlesVolume;
        this.tvAlesNoData = tvAlesNoData;
        this.tvAlesVolumeTips = tvAlesVolumeTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsdataLayoutSalesVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsdataLayoutSalesVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent without attaching. Attaching is then done by addView, which needs parent to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.esdata_layout_sales_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsdataLayoutSalesVolumeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view error.
            ConstraintLayout clAlesVolume = (ConstraintLayout) rootView;

            id = R.id.ll_sales_volume;
            LinearLayout llSalesVolume = rootView.findViewById(id);
            if (llSalesVolume == null) {
                break missingId;
            }

            id = R.id.recyclerAlesVolume;
            RecyclerView recyclerAlesVolume = rootView.findViewById(id);
            if (recyclerAlesVolume == null) {
                break missingId;
            }

            id = R.id.tvAlesNoData;
            TextView tvAlesNoData = rootView.findViewById(id);
            if (tvAlesNoData == null) {
                break missingId;
            }

            id = R.id.tvAlesVolumeTips;
            TextView tvAlesVolumeTips = rootView.findViewById(id);
            if (tvAlesVolumeTips == null) {
                break missingId;
            }

            // Reached only once all four lookups succeed; the root is passed twice, once as
            // rootView and once as clAlesVolume.
            return new EsdataLayoutSalesVolumeBinding((ConstraintLayout) rootView, clAlesVolume,
                    llSalesVolume, recyclerAlesVolume, tvAlesNoData, tvAlesVolumeTips);
        }
        // Example: if ll_sales_volume is absent, id still holds R.id.ll_sales_volume, and that
        // id's full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
