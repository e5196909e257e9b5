/*
 * Connects the views of the esbase_layout_input_item layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks up the input box and both text views by id.
 * The first id that cannot be found stops binding with a NullPointerException that names it, so a
 * returned binding always holds every view. getRoot exposes the RelativeLayout root.
 */
package com.obraro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.R;

public final class EsbaseLayoutInputItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etInputItemInput;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvInputItemTitle;

    private EsbaseLayoutInputItemBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etInputItemInput, @NonNull TextView tvExtra,
            @NonNull TextView tvInputItemTitle) {
        this.rootView = rootView;
        this.etInputItemInput = etInputItemInput;
        this.tvExtra = tvExtra;
        this.tvInputItemTitle = tvInputItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsbaseLayoutInputItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so
        // layout_ attributes on the root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsbaseLayoutInputItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would return the parent instead of the layout root.
        // The root is therefore inflated detached, with the parent used only for layout
        // parameters, and is added by hand when asked.
        View root = inflater.inflate(R.layout.esbase_layout_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsbaseLayoutInputItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.etInputItemInput;
            EditText etInputItemInput = (EditText) rootView.findViewById(id);
            if (etInputItemInput == null) {
                break missingId;
            }

            id = R.id.tvExtra;
            TextView tvExtra = (TextView) rootView.findViewById(id);
            if (tvExtra == null) {
                break missingId;
            }

            id = R.id.tvInputItemTitle;
            TextView tvInputItemTitle = (TextView) rootView.findViewById(id);
            if (tvInputItemTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with a ClassCastException.
            return new EsbaseLayoutInputItemBinding((RelativeLayout) rootView, etInputItemInput,
                    tvExtra, tvInputItemTitle);
        }
        // id still holds the lookup that failed, and it resolves to a name of the form
        // package:id/entry, so a missing tvExtra ends the message with id/tvExtra.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
