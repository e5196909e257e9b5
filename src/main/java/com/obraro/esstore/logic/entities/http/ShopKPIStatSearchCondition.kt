/*
 * Gson model of shop KPI search parameters. The shop IDs, shop name, year and month are nullable,
 * while PageIndex and PageSize must be given as integers for paging.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class ShopKPIStatSearchCondition(
    @SerializedName("MShopId") var mShopId: Int?,
    @SerializedName("ShopId") var shopId: Int?,
    @SerializedName("Month") var month: String?,
    @SerializedName("ShopName") var shopName: String?,
    @SerializedName("Year") var year: String?,
    @SerializedName("PageIndex") var pageIndex: Int,
    @SerializedName("PageSize") var pageSize: Int
)
