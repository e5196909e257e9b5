package com.obraro.esstore.logic.entities.http

data class ProductPageStatisticResponseBean(
    //商品分页统计
    var ShopFoodTopInfo: MutableList<ShopFoodTopInfo>,
    var SumRows: Int
)
