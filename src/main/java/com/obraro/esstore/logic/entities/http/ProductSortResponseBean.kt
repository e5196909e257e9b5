package com.obraro.esstore.logic.entities.http

data class ProductSortResponseBean(
    //热门商品映射
    var ShopFoodTopInfo : MutableList<ShopFoodSortInfo>,
    //冷门商品映射
    var ShopFoodLastInfo : MutableList<ShopFoodSortInfo>
)
