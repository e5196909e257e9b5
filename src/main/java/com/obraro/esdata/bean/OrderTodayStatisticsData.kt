/*
 * Wraps one ShopOrderStatisticBean under a property that keeps its capitalized name.
 */
package com.obraro.esdata.bean

data class OrderTodayStatisticsData(val ShopOrderStatistic: ShopOrderStatisticBean)
