package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

//顾客信息
data class OrderCustomer(
    var LinearDistance: Int,
    @SerializedName("ReachTime") var reachTime: Long,
    @SerializedName("TaxpayerId") var taxpayerId: String,
    @SerializedName("InvoiceTitle") var invoiceTitle: String,
    @SerializedName("Invoice") var invoice: Int,
    @SerializedName("PickType") var pickType: Int,
    var CustomerDistance: Int,
    @SerializedName("IsReserve") var isReserve: Boolean,
    var CustomerArea: String,
    @SerializedName("CustomerRemarks") var customerRemarks: String,
    @SerializedName("CustomerPhone") var customerPhone: String,
    @SerializedName("CustomerAddress") var customerAddress: String,
    @SerializedName("CustomerName") var customerName: String,
    var CoordinateList: List<CoordinateItem>
)
