package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * @Desc 城市KPI统计（销售额，月KPI单位：万元）
 * */
data class CityKPIStat(
    @SerializedName("City") var city: String,
    @SerializedName("SaleMoney") var saleMoney: BigDecimal,
    @SerializedName("MonthKPI") var monthKPI: BigDecimal
)
