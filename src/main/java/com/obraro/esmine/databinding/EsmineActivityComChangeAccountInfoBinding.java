/*
 * Binds the esmine_activity_com_change_account_info layout, a LinearLayout root holding a confirm
 * button and three included input-item layouts. bind checks btConfirm first, then layout1, layout2
 * and layout3 in turn. It wraps each included root in its own EsbaseLayoutInputItemBinding as soon
 * as it is found. The first id that cannot be found ends the method with a NullPointerException
 * naming it, and any nested bindings created before that point are discarded.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esmine.R;

public final class EsmineActivityComChangeAccountInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btConfirm;

    /**
     * layout1 to layout3 are separate nested bindings of the same included layout type, so their
     * child views are reached through these fields rather than by id from the root.
     */
    @NonNull
    public final EsbaseLayoutInputItemBinding layout1;

    @NonNull
    public final EsbaseLayoutInputItemBinding layout2;

    @NonNull
    public final EsbaseLayoutInputItemBinding layout3;

    private EsmineActivityComChangeAccountInfoBinding(@NonNull LinearLayout rootView,
            @NonNull Button btConfirm, @NonNull EsbaseLayoutInputItemBinding layout1,
            @NonNull EsbaseLayoutInputItemBinding layout2,
            @NonNull EsbaseLayoutInputItemBinding layout3) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsmineActivityComChangeAccountInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsmineActivityComChangeAccountInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation; attaching happens through
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.esmine_activity_com_change_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsmineActivityComChangeAccountInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.btConfirm;
            Button btConfirm = rootView.findViewById(id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.layout1;
            // Looked up as a plain View because only the root of the include is needed; its
            // children are bound by the nested bind below.
            View layout1 = rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }
            // Built right after its lookup and before layout2 is checked. If a later id is
            // missing, this nested bind has already run, but its result goes unused.
            EsbaseLayoutInputItemBinding binding_layout1 = EsbaseLayoutInputItemBinding.bind(layout1);

            id = R.id.layout2;
            View layout2 = rootView.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }
            EsbaseLayoutInputItemBinding binding_layout2 = EsbaseLayoutInputItemBinding.bind(layout2);

            id = R.id.layout3;
            View layout3 = rootView.findViewById(id);
            if (layout3 == null) {
                break missingId;
            }
            EsbaseLayoutInputItemBinding binding_layout3 = EsbaseLayoutInputItemBinding.bind(layout3);

            // The cast requires a LinearLayout root, and it is checked only after every lookup has
            // passed.
            return new EsmineActivityComChangeAccountInfoBinding((LinearLayout) rootView, btConfirm,
                    binding_layout1, binding_layout2, binding_layout3);
        }
        // The message carries the resource name of the last id assigned. For example, if btConfirm
        // and layout1 were found but layout2 was not, it names layout2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
