package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * @Desc 订单商品列表元素实体
 * @param FoodName 商品名称
 * @param FoodPrice 商品价格
 * @param FoodCount 商品数量
 **/
class OrderFoodInput(
    @SerializedName("FoodName") var foodName: String? = null,
    @SerializedName("FoodPrice") var foodPrice: BigDecimal? = null,
    @SerializedName("FoodCount") var foodCount: Int? = 1
)
