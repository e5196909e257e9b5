/*
 * Binds the esmine_activity_print_setting layout, a LinearLayout root holding two included
 * input-item layouts, layoutAutoPrint and layoutPrinter. The inflate overloads build the view tree
 * and pass its root to bind. bind resolves each include in that order into an
 * EsbaseLayoutInputItemBinding and throws with the resource name of the first id that cannot be
 * found.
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

public final class EsmineActivityPrintSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding over the include with id layoutAutoPrint; views inside it are reached through
     * this object rather than by id from the root.
     */
    @NonNull
    public final EsbaseLayoutInputItemBinding layoutAutoPrint;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutPrinter;

    private EsmineActivityPrintSettingBinding(@NonNull LinearLayout rootView,
            @NonNull EsbaseLayoutInputItemBinding layoutAutoPrint,
            @NonNull EsbaseLayoutInputItemBinding layoutPrinter) {
        this.rootView = rootView;
        this.layoutAutoPrint = layoutAutoPrint;
        this.layoutPrinter = layoutPrinter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsmineActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsmineActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes layout params during inflation. addView does the attaching,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.esmine_activity_print_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsmineActivityPrintSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.layoutAutoPrint;
            // Fetched as a plain View because only the root of the include is passed on to the
            // nested bind.
            View layoutAutoPrint = rootView.findViewById(id);
            if (layoutAutoPrint == null) {
                break missingId;
            }
            // Built before layoutPrinter is checked, so if layoutPrinter turns out to be missing,
            // this nested binding is discarded with the exception.
            EsbaseLayoutInputItemBinding binding_layoutAutoPrint = EsbaseLayoutInputItemBinding.bind(layoutAutoPrint);

            id = R.id.layoutPrinter;
            View layoutPrinter = rootView.findViewById(id);
            if (layoutPrinter == null) {
                break missingId;
            }
            EsbaseLayoutInputItemBinding binding_layoutPrinter = EsbaseLayoutInputItemBinding.bind(layoutPrinter);

            // The cast requires a LinearLayout root and runs only after both includes were found.
            return new EsmineActivityPrintSettingBinding((LinearLayout) rootView,
                    binding_layoutAutoPrint, binding_layoutPrinter);
        }
        // Example: if layoutAutoPrint itself is missing, the block exits at once, so layoutPrinter
        // is never looked up and only layoutAutoPrint is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
