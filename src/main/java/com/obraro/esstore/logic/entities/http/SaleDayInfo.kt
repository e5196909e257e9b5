package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class SaleDayInfo(
    var Date: String,
    var SaleMoney: BigDecimal,
    var OrderCount: Int,
    var AveMoney: BigDecimal,
    var AddRate: Float
)
