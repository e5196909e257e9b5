/*
 * Timer task that switches to the adapter's main-thread handler and then refreshes each
 * OrderInfoWrap row, using its index as the payload.
 */
package com.obraro.esorder.adapter

import com.obraro.esorder.bean.OrderInfoWrap
import java.util.TimerTask

class CommonOrderAdapterStartTimingInlinedApplyLambda1 internal constructor(private val adapter: CommonOrderAdapter) : TimerTask() {

    override fun run() {
        adapter.mainHandler.post {
            adapter.data.forEachIndexed { index, any ->
                if (any is OrderInfoWrap) {
                    adapter.notifyItemChanged(index, index)
                }
            }
        }
    }
}
