/*
 * Holds typed references to the views of the esmine_activity_about_us layout, whose root is a
 * ScrollView. Inflation funnels into bind, which first resolves the included layoutPhone into a
 * nested EsbaseLayoutInputItemBinding and then finds tvContent. If either is missing, bind throws
 * with the resource name of the first id it could not find.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esmine.R;

public final class EsmineActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Nested binding over the included layout, built in bind from the view found under
     * R.id.layoutPhone.
     */
    @NonNull
    public final EsbaseLayoutInputItemBinding layoutPhone;

    @NonNull
    public final TextView tvContent;

    private EsmineActivityAboutUsBinding(@NonNull ScrollView rootView,
            @NonNull EsbaseLayoutInputItemBinding layoutPhone, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.layoutPhone = layoutPhone;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EsmineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsmineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true, addView is
        // called on it, so it must then be non-null.
        View root = inflater.inflate(R.layout.esmine_activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsmineActivityAboutUsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.layoutPhone;
            View layoutPhone = rootView.findViewById(id);
            if (layoutPhone == null) {
                break missingId;
            }
            // The nested bind receives the root view of the included layout. Any exception it
            // throws propagates out of this method instead of reaching the missing-id error below.
            EsbaseLayoutInputItemBinding binding_layoutPhone = EsbaseLayoutInputItemBinding.bind(layoutPhone);

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ScrollView; otherwise a
            // ClassCastException is thrown here, after both lookups have passed.
            return new EsmineActivityAboutUsBinding((ScrollView) rootView, binding_layoutPhone, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
