/*
 * Chooses row types: position 0 is always the hint layout, and every other position is an order
 * item.
 */
package com.obraro.esorder.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class CommonOrderAdapterClosure internal constructor() : BaseMultiTypeDelegate<Any>() {

    override fun getItemType(data: List<Any>, position: Int): Int {
        return if (position == 0) CommonOrderAdapter.ItemType.Hint.mFlag else CommonOrderAdapter.ItemType.Item.mFlag
    }
}
