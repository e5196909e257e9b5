/*
 * Mutable filter record pairing a time range, a store and an activity type.
 */
package com.obraro.esstore.logic.entities.eventbus

import com.obraro.base.base.ifa.SelectStoreBean

data class AnalyseFilterBean(
    var startTime: String = "",
    var endTime: String = "",
    var store: SelectStoreBean,
    var activityType: Int
)
