/*
 * Gson fills this bean from a product statistics JSON response, matching each PascalCase key in
 * @SerializedName to its property.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Both day lists reuse ProductDayInfo, and the rate fields stay strings, so no number parsing
 * happens here.
 */
data class ProductStatisticsResponseBean(
    @SerializedName("TotalMoney") var totalMoney:BigDecimal,
    @SerializedName("TotalCount") var totalCount:Int,
    @SerializedName("LastTotalCount") var lastTotalCount:Int,
    @SerializedName("LastTotalMoney") var lastTotalMoney:BigDecimal,
    @SerializedName("CrowCountRate") var crowCountRate:String,
    @SerializedName("CrowMoneyRate") var crowMoneyRate:String,
    @SerializedName("ProductDayInfo") var productDayInfo:List<ProductDayInfo>,
    @SerializedName("NowDayInfo") val nowDayInfo:List<ProductDayInfo>,
)
