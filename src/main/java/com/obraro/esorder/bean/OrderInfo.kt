/*
 * Describes an order as read from JSON: Gson's SerializedName maps capitalized keys onto an
 * integer flag plus state, logistics, static, customer, abnormal and refund sections.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class OrderInfo(
        @SerializedName("Flag") var flag: Int,
        @SerializedName("StateContent") var stateContent: OrderStateLog?,
        @SerializedName("Logistics") var logistics: WolfNestInfo?,
        @SerializedName("StaticInfo") var staticInfo: OrderStaticInfo?,
        @SerializedName("Customer") var customer: OrderCustomer?,
        @SerializedName("Abnormal") var abnormal: AbnormalInfo?,
        @SerializedName("OrderRefund") var orderRefund: OrderRefund
)
