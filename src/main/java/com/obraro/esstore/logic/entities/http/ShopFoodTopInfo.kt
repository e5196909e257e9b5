package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class ShopFoodTopInfo(
    var Name: String,
    var Count: Int,
    var Money: BigDecimal,
    var LastDayCount: Int,
    var SinglePrice: BigDecimal
)
