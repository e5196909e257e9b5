/*
 * Both lists use the same ShopFoodSortInfo element type, and Gson fills each from its own JSON
 * key. Neither property has a default value.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class ProductSortResponseBean(
    //热门商品映射
    @SerializedName("ShopFoodTopInfo") var shopFoodTopInfo : MutableList<ShopFoodSortInfo>,
    //冷门商品映射
    @SerializedName("ShopFoodLastInfo") var shopFoodLastInfo : MutableList<ShopFoodSortInfo>
)
