package com.obraro.esorder.bean

import java.math.BigDecimal

data class FoodItem(
    var FoodName: String = "",
    var FoodPrice: BigDecimal = BigDecimal.ZERO,
    var FoodCount: Int = 0,
)
