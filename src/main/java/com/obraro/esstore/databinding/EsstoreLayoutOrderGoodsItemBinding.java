/*
 * Binds the order goods item layout, whose four children are included input-item layouts. bind
 * looks up each included view by id, wraps it with EsbaseLayoutInputItemBinding.bind, and stores
 * the resulting nested bindings behind a LinearLayout root. The inflate overloads inflate the
 * layout and pass the root to bind, which throws naming the first missing id.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esstore.R;

/** Binding for {@code esstore_layout_order_goods_item}. */
public final class EsstoreLayoutOrderGoodsItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the included view, so its inner views are reached through this field's
     * own members.
     */
    @NonNull
    public final EsbaseLayoutInputItemBinding layoutGoodName;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutGoodNum;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutGoodPrice;

    @NonNull
    public final EsbaseLayoutInputItemBinding layoutGoodTitle;

    private EsstoreLayoutOrderGoodsItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull EsbaseLayoutInputItemBinding layoutGoodName,
            @NonNull EsbaseLayoutInputItemBinding layoutGoodNum,
            @NonNull EsbaseLayoutInputItemBinding layoutGoodPrice,
            @NonNull EsbaseLayoutInputItemBinding layoutGoodTitle) {
        this.rootView = rootView;
        this.layoutGoodName = layoutGoodName;
        this.layoutGoodNum = layoutGoodNum;
        this.layoutGoodPrice = layoutGoodPrice;
        this.layoutGoodTitle = layoutGoodTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EsstoreLayoutOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EsstoreLayoutOrderGoodsItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; a true attachToParent needs it
        // to be non-null for the addView below.
        View root = inflater.inflate(R.layout.esstore_layout_order_goods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsstoreLayoutOrderGoodsItemBinding bind(@NonNull View rootView) {
        // Lookups go layoutGoodName, layoutGoodNum, layoutGoodPrice, layoutGoodTitle, reusing el
        // for each found view and leaving idx on the last id searched.
        int idx = R.id.layoutGoodName;
        View el = rootView.findViewById(idx);
        if (el != null) {
            // The nested binding is built right after its view is found, so an exception it raises
            // escapes before the remaining ids are searched.
            EsbaseLayoutInputItemBinding layoutGoodNameBinding = EsbaseLayoutInputItemBinding.bind(el);
            idx = R.id.layoutGoodNum;
            el = rootView.findViewById(idx);
            if (el != null) {
                EsbaseLayoutInputItemBinding layoutGoodNumBinding = EsbaseLayoutInputItemBinding.bind(el);
                idx = R.id.layoutGoodPrice;
                el = rootView.findViewById(idx);
                if (el != null) {
                    EsbaseLayoutInputItemBinding layoutGoodPriceBinding = EsbaseLayoutInputItemBinding.bind(el);
                    idx = R.id.layoutGoodTitle;
                    el = rootView.findViewById(idx);
                    if (el != null) {
                        EsbaseLayoutInputItemBinding layoutGoodTitleBinding = EsbaseLayoutInputItemBinding.bind(el);
                        // Built only when all four included views were found; the root must be a
                        // LinearLayout for the cast.
                        return new EsstoreLayoutOrderGoodsItemBinding(
                                (LinearLayout) rootView,
                                layoutGoodNameBinding,
                                layoutGoodNumBinding,
                                layoutGoodPriceBinding,
                                layoutGoodTitleBinding);
                    }
                }
            }
        }
        // For example, a missing layoutGoodPrice leaves idx at R.id.layoutGoodPrice, discards the
        // two nested bindings already built, and puts that id's name in the message.
        String missingId = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
