/*
 * Integer view-type keys shared by the order adapter's delegate and layouts.
 */
package com.obraro.esstore.ui.adapter

object SubmitOrderRvItemType {
    const val DEFAULT = 0
    const val STORE_DATA = 1
    const val RECEIPT_DATA = 2
    const val TIME_DATA = 3
    const val FOOD_DATA = 4
}
