/*
 * Fills the sales ranking section of the home fragment from a SalesVolumeBean: an empty list shows
 * the no-data text, otherwise at most five entries are bound to the ranking RecyclerView through a
 * new adapter.
 */
package com.obraro.esdata.extra

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.extra.visible
import com.obraro.esdata.R
import com.obraro.esdata.adapter.AlesVolumeAdapter
import com.obraro.esdata.bean.SalesVolumeBean
import com.obraro.esdata.bean.ShopFoodTopInfo
import com.obraro.esdata.view.fragment.DataHomeFragment

/**
 * 销量排行
 */
// 展示销量排行，最多前 5 条
fun DataHomeFragment.initAlesVolume(bean: SalesVolumeBean) {
    val list = bean.shopFoodTopInfo
    if (list.size == 0) {
        requireView().findViewById<TextView>(R.id.tvAlesNoData).visible()
    } else {
        val dataList: MutableList<ShopFoodTopInfo> = if (list.size > 5) {
            // subList returns a view backed by the bean's list rather than a copy; for example, 8
            // items give indices 0 to 4.
            list.subList(0, 5)
        } else {
            list
        }

        val aleAdapter = AlesVolumeAdapter()
        aleAdapter.setNewInstance(dataList)
        requireView().findViewById<RecyclerView>(R.id.recyclerAlesVolume).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerAlesVolume).adapter = aleAdapter
    }

}
