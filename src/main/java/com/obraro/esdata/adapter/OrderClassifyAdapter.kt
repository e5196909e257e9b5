/*
 * Shows one order category per row: its name as text and a tips background picked by the numeric
 * category id.
 */
package com.obraro.esdata.adapter

import com.obraro.esdata.R
import com.obraro.esdata.bean.OrderClassifyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderClassifyAdapter : BaseQuickAdapter<OrderClassifyBean, BaseViewHolder>(R.layout.esdata_item_order_classify){
    override fun convert(holder: BaseViewHolder, item: OrderClassifyBean) {
        holder.setText(R.id.tv_classify_name, item.classifyName)
        // Only ids 0 to 4 map to a drawable; any other id sets no background, so a recycled row
        // keeps the background from whatever item it showed before.
        when(item.classifyId){
            0 -> holder.setBackgroundResource(R.id.tv_classify_tips, R.drawable.esdata_classify_elmxx)
            1 -> holder.setBackgroundResource(R.id.tv_classify_tips, R.drawable.esdata_classify_elmwm)
            2 -> holder.setBackgroundResource(R.id.tv_classify_tips, R.drawable.esdata_classify_mtwm)
            3 -> holder.setBackgroundResource(R.id.tv_classify_tips, R.drawable.esdata_classify_xcx)
            4 -> holder.setBackgroundResource(R.id.tv_classify_tips, R.drawable.esdata_classify_sjzy)
        }
    }

}
