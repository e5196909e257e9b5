/*
 * Binds one row per ShopFoodSortInfo in a sorted goods sales table, with no head item.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ShopFoodSortInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodsSaleTopSortRvAdapter :
    BaseQuickAdapter<ShopFoodSortInfo, BaseViewHolder>(R.layout.esstore_item_goods_sale_top_sort) {

    override fun convert(holder: BaseViewHolder, item: ShopFoodSortInfo) {
        // The rank is the index plus one, so the item at index 0 shows 1, the next shows 2, and so
        // on.
        holder.setText(R.id.tvSortId, (getItemPosition(item) + 1).toString())
            .setText(R.id.tvGoodsName, item.name)
            .setText(R.id.tvSoldNum, item.count.toString())
            .setText(R.id.tvSoldValue, item.money.toString())
            .setText(R.id.tvSinglePrice, item.singlePrice.toString())
            .setText(R.id.tvSoldPercent, item.radio)
    }
}
