package com.obraro.esorder.bean

data class OrderRefund(
        var RefundState: Int,
        var RefundStateAt: Long,
        var RefundStateReason: String
)
