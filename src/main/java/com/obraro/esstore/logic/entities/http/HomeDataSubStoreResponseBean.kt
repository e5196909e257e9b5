package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

/**
 * @Desc 门店首页数据（本月KPI、比率、每日及每小时统计）
 * */
data class HomeDataSubStoreResponseBean(
    var ThisMonthKPI: BigDecimal,
    var obRate: String,
    var ShopDayInfo: MutableList<ShopDayInfo>,
    var ShopHourInfo: MutableList<ShopHourInfo>
)
