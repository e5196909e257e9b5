/*
 * Gives typed access to three ImageViews in the esmine_activity_app_download layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up ivBg, ivDownLoad and ivQrBg in that order and either returns a binding or throws for
 * the first one that is absent.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.esmine.R;

public final class EsmineActivityAppDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDownLoad;

    @NonNull
    public final ImageView ivQrBg;

    private EsmineActivityAppDownloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg, @NonNull ImageView ivDownLoad, @NonNull ImageView ivQrBg) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivDownLoad = ivDownLoad;
        this.ivQrBg = ivQrBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsmineActivityAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsmineActivityAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. The real attach happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.esmine_activity_app_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsmineActivityAppDownloadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.ivBg;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth under the root.
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivDownLoad;
            ImageView ivDownLoad = rootView.findViewById(id);
            if (ivDownLoad == null) {
                break missingId;
            }

            id = R.id.ivQrBg;
            ImageView ivQrBg = rootView.findViewById(id);
            if (ivQrBg == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed; a root other than a ConstraintLayout
            // throws ClassCastException here.
            return new EsmineActivityAppDownloadBinding((ConstraintLayout) rootView, ivBg,
                    ivDownLoad, ivQrBg);
        }
        // Example: if only ivQrBg is missing, the first two checks pass, id ends as R.id.ivQrBg,
        // and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
