/*
 * Carries a shop's dated order, money and timing figures, read by Gson from the JSON keys named in
 * each SerializedName annotation, so the Kotlin property names can differ from those keys.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Each type follows the JSON as given. Count, CompleteMoney and TimeOutRate are strings, so
 * callers must parse them before doing arithmetic. CompleteCount is a BigDecimal, not an Int. Most
 * money fields use BigDecimal, so decimal amounts keep exact values.
 */
data class DayInfo(@SerializedName("ShopName") var shopName: String,
                   @SerializedName("Date") var date: String, @SerializedName("Count") var count: String, @SerializedName("Money") var money: BigDecimal, @SerializedName("Freight") var freight: Int,
                   @SerializedName("CompleteCount") var completeCount: BigDecimal, @SerializedName("CompleteMoney") var completeMoney: String, @SerializedName("TakoutCount") var takoutCount: Int,
                   @SerializedName("TakoutMoney") var takoutMoney: BigDecimal, @SerializedName("TakoutBox") var takoutBox: BigDecimal, @SerializedName("SelfCompleteCount") var selfCompleteCount:
                   Int, @SerializedName("SelfCompleteMoney") var selfCompleteMoney: BigDecimal, @SerializedName("SelfCompleteBox") var selfCompleteBox: BigDecimal,
                   @SerializedName("CloseMoney") var closeMoney: BigDecimal, @SerializedName("CloseCount") var closeCount: Int, @SerializedName("OverTime") var overTime: Int, @SerializedName("TimeOutRate") var timeOutRate: String,
                   @SerializedName("FoodCount") var foodCount: Int, @SerializedName("FoodMoney") var foodMoney: BigDecimal, @SerializedName("UserCloseMoney") var userCloseMoney: BigDecimal,
                   @SerializedName("UserCloseCount") var userCloseCount: Int, @SerializedName("Commission") var commission: BigDecimal) {
}
