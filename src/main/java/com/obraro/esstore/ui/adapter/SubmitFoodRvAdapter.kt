/*
 * Shows each ordered food as its name, a count prefixed with "X " and a price prefixed with the
 * yuan sign, all taken straight from the item.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.OrderFoodInput
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SubmitFoodRvAdapter : BaseQuickAdapter<OrderFoodInput, BaseViewHolder>(R.layout.esstore_item_submit_food) {
    override fun convert(holder: BaseViewHolder, item: OrderFoodInput) {
        holder.setText(R.id.tv_food_name,item.foodName)
        holder.setText(R.id.tv_food_count,"X " + item.foodCount)
        holder.setText(R.id.tv_food_price,"¥ " + item.foodPrice)
    }
}
