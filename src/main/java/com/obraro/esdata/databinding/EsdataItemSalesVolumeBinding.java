/*
 * Holds typed references into the esdata_item_sales_volume layout: a RelativeLayout root, a
 * LinearLayout and five TextViews. The inflate overloads build the layout and pass the root to
 * bind, which looks up all six children in the declared order. The first lookup that returns null
 * ends the search and becomes a NullPointerException carrying that view's resource name.
 */
package com.obraro.esdata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obraro.esdata.R;

public final class EsdataItemSalesVolumeBinding implements ViewBinding {
    /**
     * Unlike the child fields it is private and reached through getRoot, typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final LinearLayout llSales;

    public final TextView tvProductName;

    public final TextView tvRank;

    public final TextView tvSales;

    public final TextView tvSalesMoney;

    public final TextView tvYesterdaySales;

    private EsdataItemSalesVolumeBinding(RelativeLayout rootView, LinearLayout llSales,
            TextView tvProductName, TextView tvRank, TextView tvSales, TextView tvSalesMoney,
            TextView tvYesterdaySales) {
        this.rootView = rootView;
        this.llSales = llSales;
        this.tvProductName = tvProductName;
        this.tvRank = tvRank;
        this.tvSales = tvSales;
        this.tvSalesMoney = tvSalesMoney;
        this.tvYesterdaySales = tvYesterdaySales;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static EsdataItemSalesVolumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EsdataItemSalesVolumeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // False keeps the inflater from attaching; parent still provides layout parameters, and
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.esdata_item_sales_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EsdataItemSalesVolumeBinding bind(View rootView) {
        int id;
        // Lookups run in the order ll_sales, tv_product_name, tv_rank, tv_sales, tv_sales_money,
        // tv_yesterday_sales. If tv_rank is absent, id ends as tv_rank's id and the last three are
        // not searched.
        missingId: {
            id = R.id.ll_sales;
            LinearLayout llSales = rootView.findViewById(id);
            if (llSales == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_sales;
            TextView tvSales = rootView.findViewById(id);
            if (tvSales == null) {
                break missingId;
            }

            id = R.id.tv_sales_money;
            TextView tvSalesMoney = rootView.findViewById(id);
            if (tvSalesMoney == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_sales;
            TextView tvYesterdaySales = rootView.findViewById(id);
            if (tvYesterdaySales == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a RelativeLayout.
            return new EsdataItemSalesVolumeBinding((RelativeLayout) rootView, llSales,
                    tvProductName, tvRank, tvSales, tvSalesMoney, tvYesterdaySales);
        }
        // getResourceName maps the int id back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
