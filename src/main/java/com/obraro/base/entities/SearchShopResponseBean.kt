/*
 * Gson maps ShopList entries and SumCount; sumCount is parsed separately from shopList's size.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class SearchShopResponseBean(
        @SerializedName("ShopList") var shopList:List<ShopListItem>,
        @SerializedName("SumCount") var sumCount:Int
)
