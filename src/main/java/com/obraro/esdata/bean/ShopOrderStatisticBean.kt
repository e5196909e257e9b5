/*
 * Immutable set of order counts: total, complete, pre-order, self, not complete and closed.
 */
package com.obraro.esdata.bean

data class ShopOrderStatisticBean(
        val Count:Int,
        val CompleteCount:Int,
        val PreOrderCount:Int,
        val SelfCount:Int,
        val NotCompleteCount:Int,
        val CloseCount:Int
)
