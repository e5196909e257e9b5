/*
 * Toggles the order-source list on click. A visible list is hidden; a hidden list is shown, and
 * then the NestedScrollView scrolls toward it. Each lookup uses fragment.view!!, so the fragment's
 * view must exist.
 */
package com.obraro.esdata.view.fragment

import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.obraro.esdata.R

import kotlinx.coroutines.CoroutineScope

/**
 * 订单来源点击处理：切换订单来源列表的折叠/展开状态。
 */
internal class DataHomeFragmentInitEventClosure4(private val fragment: DataHomeFragment) :
    suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val recyclerOrderSource = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerOrderSource)
        if (recyclerOrderSource.visibility == View.VISIBLE) {
            fragment.view!!.findViewById<RecyclerView>(R.id.recyclerOrderSource).visibility = View.GONE
        } else {
            val recyclerOrderSource = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerOrderSource)
            recyclerOrderSource.visibility = View.VISIBLE

            val nestedScrollView = fragment.view!!.findViewById<NestedScrollView>(R.id.nestedScrollView)
            // The 100 ms delay gives the newly shown list time to be laid out before its top is
            // read.
            nestedScrollView.postDelayed({
                // 按 recyclerOrderSource 的顶部偏移进行平滑滚动
                val scrollX = nestedScrollView.scrollX
                val recyclerOrderSource = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerOrderSource)
                val scrollY = recyclerOrderSource.top
                // Both arguments are deltas. With a top of 800, the view moves 800 px further from
                // its current scroll offset.
                nestedScrollView.smoothScrollBy(scrollX, scrollY)
            }, 100)
        }
    }
}
