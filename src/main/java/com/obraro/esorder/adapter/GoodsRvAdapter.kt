/*
 * Shows each food item as one goods row: name, unit price, count, and a line total, with prices
 * prefixed by ￥ and given two decimals.
 */
package com.obraro.esorder.adapter

import com.obraro.esorder.R
import com.obraro.esorder.bean.FoodItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal

class GoodsRvAdapter : BaseQuickAdapter<FoodItem, BaseViewHolder>(R.layout.esorder_item_goods_info_item) {

    override fun convert(holder: BaseViewHolder, item: FoodItem) {
        holder.setText(R.id.tvGoodName, item.foodName)
        holder.setText(R.id.tvSinglePrice, "￥${"%.2f".format(item.foodPrice)}")
        holder.setText(R.id.tvNum, item.foodCount.toString())
        // The total is unit price times count in BigDecimal, for example 12.50 × 3 = 37.50, and is
        // rounded only when formatted.
        holder.setText(
            R.id.tvTotalPrice,
            "￥${"%.2f".format(item.foodPrice.multiply(BigDecimal.valueOf(item.foodCount.toLong())))}"
        )
    }
}
