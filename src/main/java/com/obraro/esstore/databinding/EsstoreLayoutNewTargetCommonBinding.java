/*
 * Provides typed fields for the common target layout: a LinearLayout and two text views under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind matches the
 * underscore resource ids to the camel-case fields and throws on the first missing child.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

/** Binding for {@code esstore_layout_new_target_common}. */
public final class EsstoreLayoutNewTargetCommonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the resource id layout_todo; the field name is the camel-case form of that id.
     */
    @NonNull
    public final LinearLayout layoutTodo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTodo;

    private EsstoreLayoutNewTargetCommonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutTodo,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTodo) {
        this.rootView = rootView;
        this.layoutTodo = layoutTodo;
        this.tvTitle = tvTitle;
        this.tvTodo = tvTodo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsstoreLayoutNewTargetCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsstoreLayoutNewTargetCommonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters here; adding to it happens afterwards so
        // bind gets the inflated root.
        View root = inflater.inflate(R.layout.esstore_layout_new_target_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsstoreLayoutNewTargetCommonBinding bind(@NonNull View rootView) {
        // Lookups use the underscore ids in the order layout_todo, tv_title, tv_todo; e.g. a
        // missing tv_title leaves idx at R.id.tv_title and tv_todo is never searched.
        int idx = R.id.layout_todo;
        LinearLayout layoutTodo = rootView.findViewById(idx);
        if (layoutTodo != null) {
            idx = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(idx);
            if (tvTitle != null) {
                idx = R.id.tv_todo;
                TextView tvTodo = rootView.findViewById(idx);
                if (tvTodo != null) {
                    // The cast requires the root handed to bind to be a ConstraintLayout.
                    return new EsstoreLayoutNewTargetCommonBinding(
                            (ConstraintLayout) rootView,
                            layoutTodo,
                            tvTitle,
                            tvTodo);
                }
            }
        }
        // The message carries the resource name of the id in idx, so it shows the underscore form
        // such as tv_title.
        String missingId = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
