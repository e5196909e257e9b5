/*
 * Holds sales board totals that Gson decodes from JSON. Money fields use BigDecimal to avoid
 * floating-point rounding, and counts use Int.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The four Add rate fields arrive as strings and are not parsed here. DayInfo holds one
 * SaleDayInfo per entry in the response.
 */
data class SaleBoardResponseBean(
    @SerializedName("TotalSale") var totalSale: BigDecimal,//总销售额
    @SerializedName("TotalCount") var totalCount: Int,//销售订单
    @SerializedName("TotalCancelCount") var totalCancelCount: Int,//作废订单
    @SerializedName("TotalCloseCount") var totalCloseCount: Int,//挂账订单
    @SerializedName("TotalCancelSale") var totalCancelSale: BigDecimal,//作废销售额
    @SerializedName("TotalCloseSale") var totalCloseSale: BigDecimal,//挂账销售额
    @SerializedName("AddSaleRate") var addSaleRate:String,
    @SerializedName("AddCountRate") var addCountRate:String,
    @SerializedName("AddCancelCountRate") var addCancelCountRate:String,
    @SerializedName("AddCloseCountRate") var addCloseCountRate:String,
    @SerializedName("DayInfo") var dayInfo:List<SaleDayInfo>,
)
