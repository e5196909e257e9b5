package com.obraro.esorder.bean

data class OrderInfo(
        var Flag: Int,
        var StateContent: OrderStateLog?,
        var Logistics: WolfNestInfo?,
        var StaticInfo: OrderStaticInfo?,
        var Customer: OrderCustomer?,
        var Abnormal: AbnormalInfo?,
        var OrderRefund: OrderRefund
)
