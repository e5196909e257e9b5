/*
 * Renders a goods sales ranking: position 0 is an AnalyseFormTitle head showing sale total, order
 * count and date range, and every later position is a ShopFoodTopInfo row. The init block
 * registers the type delegate and both layouts, then addHead inserts the head. The base class's
 * updateHeadTitle later refreshes that head in place. Row binding relies on the head occupying
 * index 0 for its rank numbers.
 */
package com.obraro.esstore.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ShopFoodTopInfo
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *  注意添加 addHead 方法之前的 multiTypeDelegate 的属性必须定义完成
 */
class GoodsAnalyseFormRankRvAdapter : BaseAnalyseFormRvAdapter() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>() {
            override fun getItemType(data: List<Any>, position: Int): Int {
                // The type depends only on position, so whatever sits at index 0 is bound as a
                // title and cast to AnalyseFormTitle.
                return if (position == 0) Type.Title.mFlag else Type.Item.mFlag
            }
        })
        getMultiTypeDelegate()
            ?.addItemType(
                Type.Title.mFlag,
                R.layout.esstore_layout_analyse_goods_form_head
            )
            ?.addItemType(
                Type.Item.mFlag,
                R.layout.esstore_item_goods_analyse_form
            )
        addHead()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (holder.itemViewType) {
            Type.Title.mFlag -> convertTitle(holder, item as AnalyseFormTitle)
            Type.Item.mFlag -> convertItem(holder, item as ShopFoodTopInfo)
        }
    }

    private fun convertTitle(holder: BaseViewHolder, item: AnalyseFormTitle) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The head always gets a 1dp gap below it, separating it from the first row.
        params.bottomMargin = ResUtil.getDimen(R.dimen.dp_1).toInt()
        holder.itemView.layoutParams = params

        // The sale total prints in BigDecimal's string form, e.g. ￥12.50.
        holder.setText(R.id.tvSoldValue, "￥" + item.totalSale)
            .setText(R.id.tvOrderNum, " " + item.totalCount)
            .setText(
                R.id.tvRangeTime,
                "${TimeUtils.date2String(item.startDate, "yyyy / MM / dd")} — ${
                    TimeUtils.date2String(item.endDate, "yyyy / MM / dd")
                }"
            )
    }

    private fun convertItem(holder: BaseViewHolder, item: ShopFoodTopInfo): Unit = with(item) {
        // Every row except the last entry in data gets a 1dp bottom margin as a divider; with a
        // head plus three rows, positions 1 and 2 get it and position 3 does not.
        if (getItemPosition(this) != data.size - 1) {
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.bottomMargin = ResUtil.getDimen(R.dimen.dp_1).toInt()
            holder.itemView.layoutParams = params
        }
        // The rank is the adapter index itself: because the head takes index 0, the first goods
        // row shows 1.
        holder.setText(R.id.tvRankGoodName, getItemPosition(this).toString())
            .setText(R.id.tvGoodName, name.toString())
            .setText(R.id.tvSoldNum, "${count}份")
            .setText(R.id.tvSoldValue, "${money}元")
    }
}
