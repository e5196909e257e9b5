/*
 * Holds typed references into the esdata_item_order_source layout: three TextViews under a
 * ConstraintLayout root. Each inflate path ends in bind, which resolves tv_count, tv_name and
 * tv_scale in that order and throws a NullPointerException naming the first that is absent.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;

public final class EsdataItemOrderSourceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvCount;

    public final TextView tvName;

    public final TextView tvScale;

    private EsdataItemOrderSourceBinding(ConstraintLayout rootView, TextView tvCount, TextView tvName,
            TextView tvScale) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvScale = tvScale;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EsdataItemOrderSourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EsdataItemOrderSourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout parameters here; it gains the view through addView below,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.esdata_item_order_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EsdataItemOrderSourceBinding bind(View rootView) {
        int id;
        // Labeled block: a break jumps past the return to the error code. For example, if tv_count
        // is found but tv_name is not, id holds tv_name's id and tv_scale is never looked up.
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_scale;
            TextView tvScale = rootView.findViewById(id);
            if (tvScale == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the bound view is not a
            // ConstraintLayout.
            return new EsdataItemOrderSourceBinding((ConstraintLayout) rootView, tvCount, tvName,
                    tvScale);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
