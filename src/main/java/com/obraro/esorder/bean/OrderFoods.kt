package com.obraro.esorder.bean

import java.math.BigDecimal

//订单菜品信息
data class OrderFoods(
    var FoodCount: Int,
    var SumCount: Int,
    var SumMoney: BigDecimal,
    var CTBBoxFee: BigDecimal,
    var ShopBoxFee: BigDecimal,
    var FoodList: List<FoodItem>
)
