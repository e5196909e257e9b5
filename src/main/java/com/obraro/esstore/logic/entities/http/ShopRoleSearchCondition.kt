/*
 * Carries paging and filter values for a shop role search, which Gson writes out under the
 * server's own field names.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the property names; for example, keywords is sent as ShopRoleName.
 */
data class ShopRoleSearchCondition(
    @SerializedName("PageIndex") var pageNumber: Int,
    @SerializedName("PageSize") var pageSize: Int,
    @SerializedName("ShopRoleName") var keywords: String,
    @SerializedName("ShopId") var shopId: Int,
    @SerializedName("ShopType") var type: Int
)
