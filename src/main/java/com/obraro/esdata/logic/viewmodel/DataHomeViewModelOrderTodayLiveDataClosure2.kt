/*
 * Supplies a new, empty MutableLiveData for today's order statistics, which holds no value until
 * one is set.
 */
package com.obraro.esdata.logic.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obraro.esdata.bean.OrderTodayStatisticsData

/**
 * 今日统计 LiveData 延迟初始化。
 */
internal object DataHomeViewModelOrderTodayLiveDataClosure2 : () -> MutableLiveData<OrderTodayStatisticsData> {
    override fun invoke(): MutableLiveData<OrderTodayStatisticsData> {
        return MutableLiveData()
    }
}
