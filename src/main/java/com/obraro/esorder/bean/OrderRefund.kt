/*
 * Maps an order's refund state; under default Gson naming, the unannotated fields use their
 * property names as keys.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

data class OrderRefund(
        @SerializedName("RefundState") var refundState: Int,
        var RefundStateAt: Long,
        var RefundStateReason: String
)
