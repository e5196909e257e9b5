/*
 * Holds one order state code and two Long time values, read by Gson from capitalized JSON keys.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class OrderStateLog(
        @SerializedName("OrderState") var orderState: Int,// 订单状态
        var TransAt: Long,// 备餐时间
        @SerializedName("CompleteAt") var completeAt: Long// 完餐时间
)
