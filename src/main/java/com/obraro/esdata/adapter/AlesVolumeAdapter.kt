/*
 * Binds ranked product sales rows, filling each row's rank, name, sales count, sales money and
 * yesterday's count.
 */
package com.obraro.esdata.adapter

import com.obraro.esdata.R
import com.obraro.esdata.bean.ShopFoodTopInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AlesVolumeAdapter : BaseQuickAdapter<ShopFoodTopInfo, BaseViewHolder>(R.layout.esdata_item_sales_volume){
    override fun convert(holder: BaseViewHolder, item: ShopFoodTopInfo) {
        // adapterPosition is -1 while the holder has no position, so nothing is set; otherwise
        // rank is position plus one, so position 0 shows "1".
        if(holder.adapterPosition != -1) {
            holder.setText(R.id.tv_rank, (holder.adapterPosition+1).toString())
            holder.setText(R.id.tv_product_name, item.name)
            holder.setText(R.id.tv_sales, item.count.toString())
            holder.setText(R.id.tv_sales_money, item.money)
            holder.setText(R.id.tv_yesterday_sales, item.lastDayCount.toString())
        }
    }
}
