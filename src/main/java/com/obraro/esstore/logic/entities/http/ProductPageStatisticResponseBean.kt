/*
 * Gson fills one list of ShopFoodTopInfo entries and the integer SumRows count from the response
 * JSON.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class ProductPageStatisticResponseBean(
    //商品分页统计
    @SerializedName("ShopFoodTopInfo") var shopFoodTopInfo: MutableList<ShopFoodTopInfo>,
    @SerializedName("SumRows") var sumRows: Int
)
