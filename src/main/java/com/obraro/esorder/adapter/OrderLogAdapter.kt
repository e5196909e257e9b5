/*
 * Renders order log entries as a timeline. The first row gets a blue icon and text, and every
 * other row gets grey. The line above the first row and the line below the last row are hidden.
 * Each row shows the content and logAt on two lines.
 */
package com.obraro.esorder.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obraro.esorder.R
import com.obraro.esorder.bean.OrderLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderLogAdapter  :
    BaseQuickAdapter<OrderLog, BaseViewHolder>(R.layout.esorder_item_order_log) {

    override fun convert(holder: BaseViewHolder, item: OrderLog) {
        val pos = holder.adapterPosition
        // Styling depends on the row's position, so rows with no adapter position are left
        // unbound.
        if (pos == RecyclerView.NO_POSITION) return
        holder.setGone(R.id.v_head_line, pos == 0)
        holder.setGone(R.id.v_foot_line, pos == itemCount - 1)
        holder.setTextColorRes(
            R.id.tv_log,
            if (pos == 0) R.color.color_38B3FF else R.color.color_979797
        )
        holder.setImageResource(
            R.id.iv_log,
            if (pos == 0) R.mipmap.icon_log_blue_circular else R.mipmap.icon_log_grey_circular
        )
        holder.setText(R.id.tv_log, item.content + "\n" + item.logAt)
    }
}
