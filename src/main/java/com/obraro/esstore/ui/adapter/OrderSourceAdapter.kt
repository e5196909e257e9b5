/*
 * Shows one order-source string per row, writing it into the tvOrderSource text view of the
 * esstore_item_order_source layout.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.esstore.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderSourceAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.esstore_item_order_source, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvOrderSource, item)
    }
}
