package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class ShopOrderForwardCondition(
    @SerializedName("PageIndex") var pageIndex: Int,
    @SerializedName("PageSize") var pageSize: Int,
    @SerializedName("MShopId") var mShopId: Int,
    @SerializedName("SrcShopName") var srcShopName: String,
    @SerializedName("DestShopName") var destShopName: String,
    @SerializedName("IsOrderGo") var isOrderGo: Boolean?,
)
