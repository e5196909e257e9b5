package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ProductDayInfo(
    /// <summary>
    /// 当期日期
    /// </summary>
    @SerializedName("Date") var date: String,
    /// <summary>
    /// 日销售数量
    /// </summary>
    @SerializedName("FoodCount") var foodCount: Int,
    /// <summary>
    /// 日销售金额
    /// </summary>
    @SerializedName("FoodMoney") var foodMoney: BigDecimal

)
