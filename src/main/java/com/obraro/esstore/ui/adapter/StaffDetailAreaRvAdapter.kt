/*
 * Shows each AreaWithId by its areaName and lets the user drop an entry by tapping its delete
 * icon.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.esstore.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StaffDetailAreaRvAdapter : BaseQuickAdapter<AreaWithId, BaseViewHolder>(R.layout.esstore_item_area) {

    init {
        // 删除已添加的区域
        addChildClickViewIds(R.id.ivDelete)
        // removeAt deletes from the adapter's own data list, so anyone reading data afterwards
        // sees the shortened list.
        setOnItemChildClickListener { _, _, position ->
            removeAt(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AreaWithId) {
        holder.setText(R.id.tvArea, item.areaName)
    }
}
