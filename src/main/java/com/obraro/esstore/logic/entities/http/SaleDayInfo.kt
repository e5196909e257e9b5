/*
 * Gson decodes one sales row into this bean. Date stays a raw string, and AddRate is a Float,
 * unlike the string rates elsewhere.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SaleDayInfo(
    @SerializedName("Date") var date: String,
    @SerializedName("SaleMoney") var saleMoney: BigDecimal,
    @SerializedName("OrderCount") var orderCount: Int,
    @SerializedName("AveMoney") var aveMoney: BigDecimal,
    @SerializedName("AddRate") var addRate: Float
)
