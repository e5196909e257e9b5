/*
 * Shows food entries read-only, with the stored price prefixed by ¥ and the count by ×.
 */
package com.obraro.esorder.adapter

import com.obraro.esorder.R
import com.obraro.esorder.bean.FoodInputBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderSubmitAdapter :
    BaseQuickAdapter<FoodInputBean, BaseViewHolder>(R.layout.esorder_item_foods) {
    override fun convert(holder: BaseViewHolder, item: FoodInputBean) {
        holder.setText(R.id.tv_foods_name, item.FoodName)
        holder.setText(R.id.tv_foods_price, "¥ ${item.FoodPrice}")
        holder.setText(R.id.tv_foods_count, "× ${item.FoodCount}")
    }
}
