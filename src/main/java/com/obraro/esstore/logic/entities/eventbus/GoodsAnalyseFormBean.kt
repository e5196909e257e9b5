/*
 * Holds a mutable date range and exposes each end as a yyyy-MM-dd string.
 */
package com.obraro.esstore.logic.entities.eventbus

import com.blankj.utilcode.util.TimeUtils

import java.util.Date

data class GoodsAnalyseFormBean(
    var startDate: Date,
    var endDate: Date
) {
    /**
     * Formatted again on every read, so it follows later date changes.
     */
    val startTime:String
    get() = TimeUtils.date2String(startDate,"yyyy-MM-dd")

    val endTime:String
    get() = TimeUtils.date2String(endDate,"yyyy-MM-dd")
}
