/*
 * Chooses a place-order row's view type from the runtime class of its item. A plain Int item marks
 * the add-goods row, and any unmatched class falls back to DEFAULT.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.base.entities.ShopListItem
import com.obraro.esstore.logic.entities.http.OrderFoodInput
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class PlaceOrderRvAdapterClosure internal constructor() : BaseMultiTypeDelegate<Any>() {
    override fun getItemType(data: List<Any>, position: Int): Int {
        return when(data[position]){
            is ShopListItem -> PlaceOrderRvItemType.STORE_HEAD
            is OrderFoodInput -> PlaceOrderRvItemType.GOOD_INFO
            is Int -> PlaceOrderRvItemType.ADD_GOOD_LAYOUT
            is DeliverInfo -> PlaceOrderRvItemType.ORDER_INFO
            else -> PlaceOrderRvItemType.DEFAULT
        }
    }
}
