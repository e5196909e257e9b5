package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * @Desc 门店首页数据（本月KPI、比率、每日及每小时统计）
 * */
data class HomeDataSubStoreResponseBean(
    @SerializedName("ThisMonthKPI") var thisMonthKPI: BigDecimal,
    var obRate: String,
    @SerializedName("ShopDayInfo") var shopDayInfo: MutableList<ShopDayInfo>,
    @SerializedName("ShopHourInfo") var shopHourInfo: MutableList<ShopHourInfo>
)
