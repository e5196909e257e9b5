package com.obraro.esorder.bean

data class OrderStateLog(
        var OrderState: Int,// 订单状态
        var TransAt: Long,// 备餐时间
        var CompleteAt: Long// 完餐时间
)
