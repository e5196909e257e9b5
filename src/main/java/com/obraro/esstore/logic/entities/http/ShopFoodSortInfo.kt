package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class ShopFoodSortInfo(
    var Name: String,
    var Count: Int,
    var Money: BigDecimal,
    var LastDayCount: Int,
    var SinglePrice: Double,
    var Radio: String
)
