/*
 * Carries a record keyed by a Long date, with three counts and two BigDecimal amounts, filled from
 * JSON whose capitalized keys Gson maps through SerializedName.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ShopDayInfo(
    @SerializedName("Date") var date: Long,
    @SerializedName("Count") var count: Int,
    @SerializedName("EffectiveCount") var effectiveCount: Int,
    @SerializedName("CancelCount") var cancelCount: Int,
    @SerializedName("SinglePrice") var singlePrice: BigDecimal,
    @SerializedName("EffectiveMoney") var effectiveMoney: BigDecimal
)
