/*
 * Pairs an Int hour with a count and a BigDecimal money amount, mapped from JSON keys by Gson.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ShopHourInfo(
    @SerializedName("Hour") var hour: Int,
    @SerializedName("Count") var count: Int,
    @SerializedName("Money") var money: BigDecimal
)
