/*
 * Holds typed references into the esdata_item_order_value_classify layout: a ConstraintLayout root
 * with a name TextView and a tips TextView. bind finds both by id, name first, and throws naming
 * the first missing one; the inflate overloads build the layout and delegate to it.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;

public final class EsdataItemOrderValueClassifyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvClassifyName;

    public final TextView tvClassifyTips;

    private EsdataItemOrderValueClassifyBinding(ConstraintLayout rootView, TextView tvClassifyName,
            TextView tvClassifyTips) {
        this.rootView = rootView;
        this.tvClassifyName = tvClassifyName;
        this.tvClassifyTips = tvClassifyTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EsdataItemOrderValueClassifyBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static EsdataItemOrderValueClassifyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.esdata_item_order_value_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EsdataItemOrderValueClassifyBinding bind(View rootView) {
        int id;
        // id is updated before each findViewById so the break leaves it pointing at the absent
        // view; findViewById also matches the root itself if it carries that id.
        missingId: {
            id = R.id.tv_classify_name;
            TextView tvClassifyName = rootView.findViewById(id);
            if (tvClassifyName == null) {
                break missingId;
            }

            id = R.id.tv_classify_tips;
            TextView tvClassifyTips = rootView.findViewById(id);
            if (tvClassifyTips == null) {
                break missingId;
            }

            return new EsdataItemOrderValueClassifyBinding((ConstraintLayout) rootView,
                    tvClassifyName, tvClassifyTips);
        }
        // For a missing tv_classify_tips the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
