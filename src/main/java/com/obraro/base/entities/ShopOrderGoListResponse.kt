/*
 * Holds one page of forwarded shop order items, plus the total row count.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class ShopOrderGoListResponse(
    @SerializedName("ShopOrderForwardList") var shopOrderForwardList: List<ShopOrderForwardListItem>,
    @SerializedName("SumRows") var sumRows: Int
)
