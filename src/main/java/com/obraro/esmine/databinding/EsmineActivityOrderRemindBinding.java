/*
 * Binds the esmine_activity_order_remind layout, a LinearLayout root containing two included
 * input-item layouts, layoutShack and layoutSound. Both inflate overloads end in bind. bind finds
 * each include in that order and wraps it in an EsbaseLayoutInputItemBinding. It returns the
 * binding only when both includes are present, and otherwise throws naming the first one missing.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esmine.R;

public final class EsmineActivityOrderRemindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the include found under R.id.layoutShack; its inner views are reached
     * through this field.
     */
    @NonNull
    public final EsbaseLayoutInputItemBinding layoutShack;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutSound;

    private EsmineActivityOrderRemindBinding(@NonNull LinearLayout rootView,
            @NonNull EsbaseLayoutInputItemBinding layoutShack,
            @NonNull EsbaseLayoutInputItemBinding layoutSound) {
        this.rootView = rootView;
        this.layoutShack = layoutShack;
        this.layoutSound = layoutSound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsmineActivityOrderRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsmineActivityOrderRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params only; attaching happens via addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.esmine_activity_order_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsmineActivityOrderRemindBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.layoutShack;
            // Typed as View since only the root of the include is needed to create its nested
            // binding.
            View layoutShack = rootView.findViewById(id);
            if (layoutShack == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates directly and is not turned into the
            // missing-id error below.
            EsbaseLayoutInputItemBinding binding_layoutShack = EsbaseLayoutInputItemBinding.bind(layoutShack);

            id = R.id.layoutSound;
            View layoutSound = rootView.findViewById(id);
            if (layoutSound == null) {
                break missingId;
            }
            EsbaseLayoutInputItemBinding binding_layoutSound = EsbaseLayoutInputItemBinding.bind(layoutSound);

            // The root must be a LinearLayout; this cast is reached only when both includes were
            // found.
            return new EsmineActivityOrderRemindBinding((LinearLayout) rootView, binding_layoutShack,
                    binding_layoutSound);
        }
        // Example: with layoutShack found and layoutSound missing, id is R.id.layoutSound, and
        // that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
