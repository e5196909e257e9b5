/*
 * Binds the esmine_activity_confirm_qr_login layout: a LinearLayout root with cancel and confirm
 * buttons and a hint TextView. The inflate overloads create the view tree and hand its root to
 * bind, which finds btCancel, btConfirm and tvScanHint in that order. A binding is only built when
 * all three are found, so its public fields hold found views.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esmine.R;

public final class EsmineActivityConfirmQrLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final TextView tvScanHint;

    private EsmineActivityConfirmQrLoginBinding(@NonNull LinearLayout rootView,
            @NonNull Button btCancel, @NonNull Button btConfirm, @NonNull TextView tvScanHint) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.tvScanHint = tvScanHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsmineActivityConfirmQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller places getRoot() into a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsmineActivityConfirmQrLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params during inflation. addView does the attaching,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.esmine_activity_confirm_qr_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsmineActivityConfirmQrLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.btCancel;
            // The generic findViewById casts on assignment, so a non-Button view under this id
            // throws ClassCastException here instead of taking the missing-id path.
            Button btCancel = rootView.findViewById(id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btConfirm;
            Button btConfirm = rootView.findViewById(id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.tvScanHint;
            TextView tvScanHint = rootView.findViewById(id);
            if (tvScanHint == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, which runs only after all three
            // lookups succeed.
            return new EsmineActivityConfirmQrLoginBinding((LinearLayout) rootView, btCancel,
                    btConfirm, tvScanHint);
        }
        // Example: with btCancel present but btConfirm absent, id holds R.id.btConfirm, and its
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
