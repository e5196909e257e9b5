package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * @Desc 门店KPI统计（月KPI单位：万元）
 * */
data class ShopKPIStatInfo(
    @SerializedName("ShopId") var shopId: Int,
    @SerializedName("Year") var year: String,
    @SerializedName("Month") var month: String,
    @SerializedName("MonthKPI") var monthKPI: BigDecimal,
    @SerializedName("SaleMoney") var saleMoney: BigDecimal,
    @SerializedName("ShopName") var shopName: String = ""
)
