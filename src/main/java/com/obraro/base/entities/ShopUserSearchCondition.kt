package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

/**
 * 用户列表查询条件
 */
data class ShopUserSearchCondition(
    @SerializedName("PageIndex") var page: Int? = null,
    @SerializedName("PageSize") var pageSize: Int? = null,
    @SerializedName("ShopType") var shopType: Int? = null,
    @SerializedName("ShopId") var shopId: Int? = null,
    @SerializedName("UserName") var userName: String? = null,
    @SerializedName("State") var status: Int? = null
)
