package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class ShopSearchSDKCondition(
    @SerializedName("PageIndex") var pageIndex: Int,
    @SerializedName("PageSize") var pageSize: Int,
    @SerializedName("MShopId") var mShopId: Int,
    @SerializedName("ShopId") var shopId: Int?,
    @SerializedName("ShopName") var shopName: String?,
    @SerializedName("ShopAddress") var shopAddress: String?,
    @SerializedName("ShopState") var shopState: Int?,
    @SerializedName("IsOrderGo") var isOrderGo: Boolean?
)
