/*
 * Binds the order delivery info layout, where five children are included input-item layouts and
 * one is a plain text view. bind finds each included view by id and immediately wraps it with
 * EsbaseLayoutInputItemBinding.bind, so the fields hold nested bindings rather than raw views. The
 * inflate overloads inflate the layout and delegate to bind, which throws naming the first missing
 * id.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esstore.R;

/** Binding for {@code esstore_layout_order_deliver_info}. */
public final class EsstoreLayoutOrderDeliverInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding made from the included view, not the view itself.
     */
    @NonNull
    public final EsbaseLayoutInputItemBinding layoutAddress;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutAreas;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutName;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutPhone;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutReachTime;

    @NonNull
    public final TextView tvSelectAddress;

    /**
     * bind passes arguments by position, and five parameters share one binding type, so a swapped
     * pair still compiles but mixes up fields.
     */
    private EsstoreLayoutOrderDeliverInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull EsbaseLayoutInputItemBinding layoutAddress,
            @NonNull EsbaseLayoutInputItemBinding layoutAreas,
            @NonNull EsbaseLayoutInputItemBinding layoutName,
            @NonNull EsbaseLayoutInputItemBinding layoutPhone,
            @NonNull EsbaseLayoutInputItemBinding layoutReachTime,
            @NonNull TextView tvSelectAddress) {
        this.rootView = rootView;
        this.layoutAddress = layoutAddress;
        this.layoutAreas = layoutAreas;
        this.layoutName = layoutName;
        this.layoutPhone = layoutPhone;
        this.layoutReachTime = layoutReachTime;
        this.tvSelectAddress = tvSelectAddress;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsstoreLayoutOrderDeliverInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsstoreLayoutOrderDeliverInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so the value passed to bind is always the
        // inflated root.
        View root = inflater.inflate(R.layout.esstore_layout_order_deliver_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsstoreLayoutOrderDeliverInfoBinding bind(@NonNull View rootView) {
        // The single View variable el is reused for every included view, while idx tracks the id
        // last searched so the throw below names the right one.
        int idx = R.id.layoutAddress;
        View el = rootView.findViewById(idx);
        if (el != null) {
            // Each nested binding is created as soon as its view is found, so any exception from
            // EsbaseLayoutInputItemBinding.bind propagates out of this method before the later ids
            // are searched.
            EsbaseLayoutInputItemBinding layoutAddressBinding = EsbaseLayoutInputItemBinding.bind(el);
            idx = R.id.layoutAreas;
            el = rootView.findViewById(idx);
            if (el != null) {
                EsbaseLayoutInputItemBinding layoutAreasBinding = EsbaseLayoutInputItemBinding.bind(el);
                idx = R.id.layoutName;
                el = rootView.findViewById(idx);
                if (el != null) {
                    EsbaseLayoutInputItemBinding layoutNameBinding = EsbaseLayoutInputItemBinding.bind(el);
                    idx = R.id.layoutPhone;
                    el = rootView.findViewById(idx);
                    if (el != null) {
                        EsbaseLayoutInputItemBinding layoutPhoneBinding = EsbaseLayoutInputItemBinding.bind(el);
                        idx = R.id.layoutReachTime;
                        el = rootView.findViewById(idx);
                        if (el != null) {
                            EsbaseLayoutInputItemBinding layoutReachTimeBinding = EsbaseLayoutInputItemBinding.bind(el);
                            // The last lookup is an ordinary TextView, so it is stored directly
                            // without a nested binding.
                            idx = R.id.tvSelectAddress;
                            TextView tvSelectAddress = rootView.findViewById(idx);
                            if (tvSelectAddress != null) {
                                // Reached only when all six lookups succeeded; the root must be a
                                // LinearLayout.
                                return new EsstoreLayoutOrderDeliverInfoBinding(
                                        (LinearLayout) rootView,
                                        layoutAddressBinding,
                                        layoutAreasBinding,
                                        layoutNameBinding,
                                        layoutPhoneBinding,
                                        layoutReachTimeBinding,
                                        tvSelectAddress);
                            }
                        }
                    }
                }
            }
        }
        // For example, if layoutPhone is absent, three nested bindings have already been built and
        // are dropped, and the message names layoutPhone.
        String missingId = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
