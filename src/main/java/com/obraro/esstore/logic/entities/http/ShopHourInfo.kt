package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class ShopHourInfo(
    var Hour: Int,
    var Count: Int,
    var Money: BigDecimal
)
