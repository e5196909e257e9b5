/*
 * Holds typed references into the esdata_fragment_data_home layout: a LinearLayout root, a nested
 * LinearLayout, a SwipeLayout and a TitleBar. inflate builds the layout, optionally adds it to
 * parent, and hands the root to bind. bind looks up the three children in a fixed order and stops
 * at the first one missing.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.swipelayout.SwipeLayout;
import com.obraro.esdata.R;
import com.hjq.bar.TitleBar;

public final class EsdataFragmentDataHomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutMainRoot;

    public final SwipeLayout swipeContent;

    public final TitleBar titlebar;

    private EsdataFragmentDataHomeBinding(LinearLayout rootView, LinearLayout layoutMainRoot,
            SwipeLayout swipeContent, TitleBar titlebar) {
        this.rootView = rootView;
        this.layoutMainRoot = layoutMainRoot;
        this.swipeContent = swipeContent;
        this.titlebar = titlebar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EsdataFragmentDataHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot turn the root's layout attributes into layout
        // parameters, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static EsdataFragmentDataHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.esdata_fragment_data_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EsdataFragmentDataHomeBinding bind(View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id naming the first child not
        // found, and later children are never searched.
        missingId: {
            id = R.id.layoutMainRoot;
            LinearLayout layoutMainRoot = rootView.findViewById(id);
            if (layoutMainRoot == null) {
                break missingId;
            }

            id = R.id.swipeContent;
            SwipeLayout swipeContent = rootView.findViewById(id);
            if (swipeContent == null) {
                break missingId;
            }

            id = R.id.titlebar;
            TitleBar titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            return new EsdataFragmentDataHomeBinding((LinearLayout) rootView, layoutMainRoot,
                    swipeContent, titlebar);
        }
        // Turns the numeric id into its resource name; for example, if titlebar alone is missing,
        // the message ends with titlebar's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
