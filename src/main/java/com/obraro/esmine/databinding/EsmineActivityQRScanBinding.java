/*
 * Binds the esmine_activity_q_r_scan layout, a RelativeLayout root holding a FrameLayout and a
 * QrScanImageView. bind looks up layoutRim and then qrIv. It returns the binding when both exist
 * and otherwise throws with the resource name of the first id missing.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esmine.R;
import com.obraro.esmine.widge.QrScanImageView;

public final class EsmineActivityQRScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout layoutRim;

    /**
     * Typed as QrScanImageView, so the view under id qrIv must be of that class for the assignment
     * in bind to succeed.
     */
    @NonNull
    public final QrScanImageView qrIv;

    private EsmineActivityQRScanBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout layoutRim, @NonNull QrScanImageView qrIv) {
        this.rootView = rootView;
        this.layoutRim = layoutRim;
        this.qrIv = qrIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsmineActivityQRScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; placing getRoot() into a container is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsmineActivityQRScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params only; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.esmine_activity_q_r_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsmineActivityQRScanBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.layoutRim;
            FrameLayout layoutRim = rootView.findViewById(id);
            if (layoutRim == null) {
                break missingId;
            }

            id = R.id.qrIv;
            // The generic findViewById casts on assignment, so a view of another class under this
            // id throws ClassCastException rather than taking the missing-id path.
            QrScanImageView qrIv = rootView.findViewById(id);
            if (qrIv == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout and is reached only when both
            // lookups succeed.
            return new EsmineActivityQRScanBinding((RelativeLayout) rootView, layoutRim, qrIv);
        }
        // Example: if layoutRim is found but qrIv is not, id holds R.id.qrIv, and that resource
        // name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
