/*
 * Binds each AMap input Tip to an esstore_item_input_tips row, showing only the tip's name in
 * tvTips.
 */
package com.obraro.esstore.ui.adapter

import com.amap.api.services.help.Tip
import com.obraro.esstore.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InputTipsRvAdapter : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.esstore_item_input_tips) {
    override fun convert(holder: BaseViewHolder, item: Tip) {
        holder.setText(R.id.tvTips, item.name)
    }
}
