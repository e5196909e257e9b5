/*
 * Wraps the input tips popup layout, whose single required child is a RecyclerView. inflate
 * inflates the layout and passes the root to bind, which finds that child or throws.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

/** Binding for {@code esstore_layout_input_tips_poppup}. */
public final class EsstoreLayoutInputTipsPoppupBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView tipsRecyclerView;

    /**
     * Called only from bind once the list view has been found.
     */
    private EsstoreLayoutInputTipsPoppupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView tipsRecyclerView) {
        this.rootView = rootView;
        this.tipsRecyclerView = tipsRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsstoreLayoutInputTipsPoppupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsstoreLayoutInputTipsPoppupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so the inflater returns the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.esstore_layout_input_tips_poppup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsstoreLayoutInputTipsPoppupBinding bind(@NonNull View rootView) {
        // With only one child, a single null check replaces the nested chain used by the larger
        // bindings.
        int idx = R.id.tipsRecyclerView;
        RecyclerView tipsRecyclerView = rootView.findViewById(idx);
        // A layout lacking this id fails here with its resource name in the message.
        if (tipsRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(idx);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root passed in must be a ConstraintLayout for this cast to succeed.
        return new EsstoreLayoutInputTipsPoppupBinding((ConstraintLayout) rootView, tipsRecyclerView);
    }
}
