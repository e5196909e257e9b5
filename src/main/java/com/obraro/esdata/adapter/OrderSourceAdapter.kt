/*
 * Lists order channels with each channel's name, effective order count and share as a percentage.
 */
package com.obraro.esdata.adapter

import com.obraro.esdata.R
import com.obraro.esdata.bean.ChannelStatisticsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.DecimalFormat

class OrderSourceAdapter : BaseQuickAdapter<ChannelStatisticsBean, BaseViewHolder>(R.layout.esdata_item_order_source){
    override fun convert(holder: BaseViewHolder, item: ChannelStatisticsBean) {
        holder.setText(R.id.tv_name, item.channelName)
        holder.setText(R.id.tv_count, item.effectiveCount.toString())
        // scale is printed with exactly two decimals and a "%" appended without multiplying by
        // 100, so 12.5 shows "12.50%" and 0.0 shows "0.00%".
        holder.setText(R.id.tv_scale, "${DecimalFormat("0.00").format(item.scale)}%")
    }
}
