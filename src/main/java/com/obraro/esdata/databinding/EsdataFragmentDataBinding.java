/*
 * Holds typed references into the esdata_fragment_data layout: a ConstraintLayout root and one
 * TextView. Both inflate overloads build the layout and pass its root to bind, which finds the
 * text view by id and throws if it is absent.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;

public final class EsdataFragmentDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView esdataTextview;

    private EsdataFragmentDataBinding(ConstraintLayout rootView, TextView esdataTextview) {
        this.rootView = rootView;
        this.esdataTextview = esdataTextview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EsdataFragmentDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EsdataFragmentDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView below keeps attaching in this method, while
        // parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.esdata_fragment_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EsdataFragmentDataBinding bind(View rootView) {
        int id;
        // id is set before the lookup so that, after a break, it holds the id that was not found.
        missingId: {
            id = R.id.esdata_textview;
            TextView esdataTextview = rootView.findViewById(id);
            if (esdataTextview == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new EsdataFragmentDataBinding((ConstraintLayout) rootView, esdataTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
