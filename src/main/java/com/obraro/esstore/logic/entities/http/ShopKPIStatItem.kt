package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * @Desc 子门店KPI看板（按月）
 * */
data class ShopKPIStatItem(
    @SerializedName("Month") var month: String,
    @SerializedName("MonthKPI") var monthKPI: BigDecimal,
    @SerializedName("SaleMoney") var saleMoney: BigDecimal
)
