/*
 * Backs a filter chip list whose fixed options depend on filterType: 0 gives statuses, 1 gives
 * order states, 2 gives ordering sources, and any other value leaves the list empty. Every list
 * starts with an "all" entry, id -1, that is checked. Selection is single: notifyCheck and
 * defaultCheck rewrite isCheck on every item and then redraw the whole list, convert styles items
 * by that flag, and getCheckData reads the checked item back.
 */
package com.obraro.esorder.adapter

import com.obraro.base.utils.ResUtil
import com.obraro.esorder.R
import com.obraro.esorder.bean.FilterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FilterRvAdapter(filterType: Int) :
    BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.esorder_item_filter) {

    init {
        when (filterType) {
            0 -> {
                //添加状态
                setNewInstance(getStatusList())
            }
            1 -> {
                //添加订单状态
                setNewInstance(getTravelList())
            }
            2 -> {
                //添加点餐途径
                setNewInstance(getSourceList())
            }
        }
    }

    /**
     * Both branches set the text color and the background, so a recycled holder never keeps the
     * other state's style.
     */
    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        holder.setText(R.id.tvFilterName, item.filterName)
        if (item.isCheck) {
            //选中
            holder.setTextColor(R.id.tvFilterName, ResUtil.getColor(R.color.color_38B3FF))
            holder.setBackgroundResource(R.id.tvFilterName, R.drawable.esbase_bg_filter_check)
        } else {
            //未选中
            holder.setTextColor(R.id.tvFilterName, ResUtil.getColor(R.color.color_2A2A2A))
            holder.setBackgroundResource(R.id.tvFilterName, R.drawable.esbase_bg_filter_uncheck)
        }
    }

    /**
     * 根据选中项刷新列表
     */
    fun notifyCheck(position: Int) {
        for (index in data.indices) {
            data[index].apply {
                // Selection is by position. For example, position 2 leaves only the third item
                // checked and clears the default "all".
                isCheck = index == position
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 根据默认选中项刷新列表
     */
    fun defaultCheck(filterId: Int) {
        for (index in data.indices) {
            data[index].apply {
                // Selection is by id rather than position. For example, filterId 100 in the
                // order-state list checks only the sixth item. An id that is not in the list
                // leaves nothing checked.
                isCheck = this.filterId == filterId
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 获取当前选中项
     */
    fun getCheckData(): FilterBean {
        var selectData: FilterBean? = null
        for (index in data.indices) {
            // The loop keeps going after a match, so if several items were checked, the last one
            // is returned.
            if (data[index].isCheck){
                selectData = data[index]
            }
        }
        // Callers need one item checked; after defaultCheck with an unknown id, this throws.
        return selectData!!
    }

    /**
     * 获取默认状态列表
     * ( 0：未完成，1：已完成，2：已取消)
     */
    private fun getStatusList(): MutableList<FilterBean> {
        val list = mutableListOf<FilterBean>()
        list.add(FilterBean(-1, "全部", true))
        list.add(FilterBean(0, "未完成", false))
        list.add(FilterBean(1, "已完成", false))
        list.add(FilterBean(2, "已取消", false))
        return list
    }

    /**
     * 获取默认订单状态列表
     */
    private fun getTravelList(): MutableList<FilterBean> {
        val list = mutableListOf<FilterBean>()
        list.add(FilterBean(-1, "全部", true))
        list.add(FilterBean(1, "未分配", false))
        list.add(FilterBean(2, "未接手", false))
        list.add(FilterBean(3, "已接手", false))
        list.add(FilterBean(4, "已出餐", false))
        list.add(FilterBean(100, "已送达", false))
        list.add(FilterBean(255, "已关闭", false))
        return list
    }

    /**
     * 获取默认点餐来源列表
     */
    private fun getSourceList(): MutableList<FilterBean> {
        val list = mutableListOf<FilterBean>()
        list.add(FilterBean(-1, "全部", true))
        list.add(FilterBean(8, "美团", false))
        list.add(FilterBean(9, "饿了么", false))
        list.add(FilterBean(10, "饿了么星选", false))
        list.add(FilterBean(16, "自平台小程序", false))
        return list
    }
}
