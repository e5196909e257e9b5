/*
 * View-type ids for place-order rows, returned by PlaceOrderRvAdapterClosure; each must stay
 * distinct.
 */
package com.obraro.esstore.ui.adapter

object PlaceOrderRvItemType {
    const val DEFAULT = 0
    const val STORE_HEAD = 1
    const val GOOD_INFO = 2
    const val ADD_GOOD_LAYOUT = 3
    const val ORDER_INFO = 4
}
