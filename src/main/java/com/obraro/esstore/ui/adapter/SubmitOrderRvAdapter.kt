/*
 * Renders an order-submission screen as a mixed list of Any. A delegate picks each row's view type
 * from the runtime class of its item, and each type has its own layout. The init block seeds four
 * placeholder items, one for each registered layout, in a fixed order.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.base.entities.ShopListItem
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.OrderFoodInput
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SubmitOrderRvAdapter : BaseDelegateMultiAdapter<Any, BaseViewHolder>() {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>() {
            override fun getItemType(data: List<Any>, position: Int): Int {
                // Only the item's runtime class decides its type, so a new row kind needs both a
                // branch here and an addItemType call below.
                return when (data[position]) {
                    is ShopListItem -> SubmitOrderRvItemType.STORE_DATA
                    is OrderFoodInput -> SubmitOrderRvItemType.RECEIPT_DATA
                    is Int -> SubmitOrderRvItemType.TIME_DATA
                    is DeliverInfo -> SubmitOrderRvItemType.FOOD_DATA
                    else -> SubmitOrderRvItemType.DEFAULT
                }
            }
        }.apply {
            addItemType(SubmitOrderRvItemType.STORE_DATA, R.layout.esstore_layout_order_submit_store)
                .addItemType(SubmitOrderRvItemType.RECEIPT_DATA, R.layout.esstore_layout_order_submit_receipt)
                .addItemType(SubmitOrderRvItemType.TIME_DATA, R.layout.esstore_layout_order_submit_time)
                .addItemType(SubmitOrderRvItemType.FOOD_DATA, R.layout.esstore_layout_order_submit_food)
        })
        // The order of these calls is the row order on screen: store, then the OrderFoodInput row,
        // the Int time row, and the DeliverInfo row.
        addData(ShopListItem())
        addData(OrderFoodInput())
        addData(0)
        addData(DeliverInfo())
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (holder.itemViewType) {
            SubmitOrderRvItemType.STORE_DATA -> {

            }
            SubmitOrderRvItemType.RECEIPT_DATA -> {

            }
            SubmitOrderRvItemType.TIME_DATA -> {

            }
            SubmitOrderRvItemType.FOOD_DATA -> {

            }
            else -> {

            }
        }
    }
}
