/*
 * Binds the esbase_layout_store_head layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which looks up the bottom container, both image views and both text
 * views by id, in declaration order. The first id that is not found stops binding with a
 * NullPointerException that names it, so a returned binding holds every view. The root
 * ConstraintLayout is returned both by getRoot and as layoutStoreHead, so those two refer to the
 * same view.
 */
package com.obraro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.R;

public final class EsbaseLayoutStoreHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ImageView ivSelectState;

    @NonNull
    public final ImageView ivStore;

    @NonNull
    public final ConstraintLayout layoutStoreHead;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvShopName;

    private EsbaseLayoutStoreHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull ImageView ivSelectState,
            @NonNull ImageView ivStore, @NonNull ConstraintLayout layoutStoreHead,
            @NonNull TextView tvBottom, @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.ivSelectState = ivSelectState;
        this.ivStore = ivStore;
        this.layoutStoreHead = layoutStoreHead;
        this.tvBottom = tvBottom;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsbaseLayoutStoreHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no container to build parameters
        // for and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsbaseLayoutStoreHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching inside inflate would return
        // the parent instead of the root, so the root is added afterwards when asked.
        View root = inflater.inflate(R.layout.esbase_layout_store_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsbaseLayoutStoreHeadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.clBottom;
            ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.ivSelectState;
            ImageView ivSelectState = (ImageView) rootView.findViewById(id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.ivStore;
            ImageView ivStore = (ImageView) rootView.findViewById(id);
            if (ivStore == null) {
                break missingId;
            }

            // layoutStoreHead needs no lookup because it is the root view itself. A root of
            // another type fails this cast with a ClassCastException.
            ConstraintLayout layoutStoreHead = (ConstraintLayout) rootView;

            id = R.id.tvBottom;
            TextView tvBottom = (TextView) rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = (TextView) rootView.findViewById(id);
            if (tvShopName == null) {
                break missingId;
            }

            return new EsbaseLayoutStoreHeadBinding((ConstraintLayout) rootView, clBottom,
                    ivSelectState, ivStore, layoutStoreHead, tvBottom, tvShopName);
        }
        // id still holds the lookup that failed, so a missing tvShopName is reported with a name
        // ending in id/tvShopName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
