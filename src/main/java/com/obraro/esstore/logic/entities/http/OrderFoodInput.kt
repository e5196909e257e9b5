package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

/**
 * @Desc 订单商品列表元素实体
 * @param FoodName 商品名称
 * @param FoodPrice 商品价格
 * @param FoodCount 商品数量
 **/
class OrderFoodInput(
    var FoodName: String? = null,
    var FoodPrice: BigDecimal? = null,
    var FoodCount: Int? = 1
)
