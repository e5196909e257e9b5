/*
 * Lists per-store KPI results, optionally led by a hint row. When useTint is true, position 0 uses
 * the hint layout, whose text ignores the bound item and depends only on isWholeYear. Every other
 * position casts its item to ShopKPIStatInfo and shows target, completed sales and completion
 * rate. It adds no head itself, so with useTint the caller must supply some item at index 0.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ShopKPIStatInfo
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KPIAnalyseFormRvAdapter(
    useTint: Boolean = true,
    var isWholeYear: Boolean = false

) : BaseDelegateMultiAdapter<Any, BaseViewHolder>() {

    companion object {
        /**
         * Hint and store-row view types; init and convert use the literals 1 and 2 with the same
         * meanings.
         */
        const val ITEM_TYPE_TINT = 1
        const val ITEM_TYPE_RV = 2
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>() {
            override fun getItemType(data: List<Any>, position: Int): Int {
                // With useTint false, index 0 is treated as a store row like every other position.
                return if (position == 0 && useTint) 1 else 2
            }
        })
        getMultiTypeDelegate()
            ?.addItemType(
                1,
                R.layout.esstore_item_kpi_form_hint
            )
            ?.addItemType(
                2,
                R.layout.esstore_item_kpi_form
            )
    }


    override fun convert(holder: BaseViewHolder, item: Any) {
        when (holder.itemViewType) {
            1 -> {

                // isWholeYear is read at bind time, so a change appears only after the row is
                // rebound.
                holder.setText(
                    R.id.tvHint,
                    "只统计已设置过KPI的门店" + if (isWholeYear) "（全年）" else ""
                )
            }
            2 -> {
                val info = item as ShopKPIStatInfo
                holder.setText(R.id.tvStoreName, info.shopName)
                    .setText(R.id.tvTargetValue, info.monthKPI.toString())

                    .setText(R.id.tvTargetCompletedValue,
                        String.format("%.${2}f", info.saleMoney))
                    .setText(R.id.tvTargetCompletedRateValue, "${String.format("%.${2}f",
                        info.saleMoney.toFloat() / (info.monthKPI.toFloat() * 10000) * 100)}%")
            }
        }
    }
}
