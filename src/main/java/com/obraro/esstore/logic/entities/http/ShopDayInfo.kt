package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class ShopDayInfo(
    var Date: Long,
    var Count: Int,
    var EffectiveCount: Int,
    var CancelCount: Int,
    var SinglePrice: BigDecimal,
    var EffectiveMoney: BigDecimal
)
