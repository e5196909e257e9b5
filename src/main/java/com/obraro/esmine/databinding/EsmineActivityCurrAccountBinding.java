/*
 * Binds the esmine_activity_curr_account layout, a LinearLayout root with a head image, its label
 * and four included input-item layouts. Inflation feeds bind, which checks the ids in a fixed
 * order: ivHeadImg, layoutChangePassWd, layoutPhone, layoutTrueName, layoutUserName, then
 * tvHeadImg. Each included root is turned into its own EsbaseLayoutInputItemBinding right after it
 * is found. A missing id stops the scan at once and raises a NullPointerException naming that id;
 * otherwise all seven references go into the constructor.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esmine.R;

public final class EsmineActivityCurrAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeadImg;

    /**
     * Nested binding for the include with id layoutChangePassWd; the inner views of that include
     * are reached through this object.
     */
    @NonNull
    public final EsbaseLayoutInputItemBinding layoutChangePassWd;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutPhone;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutTrueName;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutUserName;

    @NonNull
    public final TextView tvHeadImg;

    /**
     * Private, so instances come only from bind, which passes a view here only once each lookup
     * has found it.
     */
    private EsmineActivityCurrAccountBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivHeadImg, @NonNull EsbaseLayoutInputItemBinding layoutChangePassWd,
            @NonNull EsbaseLayoutInputItemBinding layoutPhone,
            @NonNull EsbaseLayoutInputItemBinding layoutTrueName,
            @NonNull EsbaseLayoutInputItemBinding layoutUserName, @NonNull TextView tvHeadImg) {
        this.rootView = rootView;
        this.ivHeadImg = ivHeadImg;
        this.layoutChangePassWd = layoutChangePassWd;
        this.layoutPhone = layoutPhone;
        this.layoutTrueName = layoutTrueName;
        this.layoutUserName = layoutUserName;
        this.tvHeadImg = tvHeadImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsmineActivityCurrAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsmineActivityCurrAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only informs layout params during inflation. The attach is done by
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.esmine_activity_curr_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsmineActivityCurrAccountBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.ivHeadImg;
            ImageView ivHeadImg = rootView.findViewById(id);
            if (ivHeadImg == null) {
                break missingId;
            }

            id = R.id.layoutChangePassWd;
            // Only the root of the include is fetched here; the nested bind resolves that layout's
            // own children relative to it.
            View layoutChangePassWd = rootView.findViewById(id);
            if (layoutChangePassWd == null) {
                break missingId;
            }
            // Runs before layoutPhone is checked. If a later id is missing, the nested bindings
            // already built are dropped along with the thrown exception.
            EsbaseLayoutInputItemBinding binding_layoutChangePassWd = EsbaseLayoutInputItemBinding.bind(layoutChangePassWd);

            id = R.id.layoutPhone;
            View layoutPhone = rootView.findViewById(id);
            if (layoutPhone == null) {
                break missingId;
            }
            EsbaseLayoutInputItemBinding binding_layoutPhone = EsbaseLayoutInputItemBinding.bind(layoutPhone);

            id = R.id.layoutTrueName;
            View layoutTrueName = rootView.findViewById(id);
            if (layoutTrueName == null) {
                break missingId;
            }
            EsbaseLayoutInputItemBinding binding_layoutTrueName = EsbaseLayoutInputItemBinding.bind(layoutTrueName);

            id = R.id.layoutUserName;
            View layoutUserName = rootView.findViewById(id);
            if (layoutUserName == null) {
                break missingId;
            }
            EsbaseLayoutInputItemBinding binding_layoutUserName = EsbaseLayoutInputItemBinding.bind(layoutUserName);

            // tvHeadImg is checked last even though it is declared beside ivHeadImg, so if both
            // head views are missing, ivHeadImg is the one reported.
            id = R.id.tvHeadImg;
            TextView tvHeadImg = rootView.findViewById(id);
            if (tvHeadImg == null) {
                break missingId;
            }

            // Casting the root to LinearLayout happens only after every lookup succeeds; a root of
            // another type throws ClassCastException here.
            return new EsmineActivityCurrAccountBinding((LinearLayout) rootView, ivHeadImg,
                    binding_layoutChangePassWd, binding_layoutPhone, binding_layoutTrueName,
                    binding_layoutUserName, tvHeadImg);
        }
        // getResourceName turns the int id into its package:type/entry form, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
