/*
 * Carries a named entry with two counts and two BigDecimal amounts, read from JSON by Gson using
 * the capitalized SerializedName keys.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ShopFoodTopInfo(
    @SerializedName("Name") var name: String,
    @SerializedName("Count") var count: Int,
    @SerializedName("Money") var money: BigDecimal,
    @SerializedName("LastDayCount") var lastDayCount: Int,
    @SerializedName("SinglePrice") var singlePrice: BigDecimal
)
