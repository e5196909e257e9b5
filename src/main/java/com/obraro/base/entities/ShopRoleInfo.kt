/*
 * Maps a shop role record read from JSON, linking a role to its shop and shop type.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

/**
 * The two rights remarks are plain strings kept in separate fields.
 */
data class ShopRoleInfo(
    @SerializedName("ShopRoleId") var shopRoleId: Int,
    @SerializedName("ShopId") var shopId: Int,
    @SerializedName("ShopType") var shopType: Int,
    @SerializedName("ShopRoleName") var shopRoleName: String,
    @SerializedName("MShopRightsRemark") var mShopRightsRemark: String,
    @SerializedName("ShopRightsRemark") var shopRightsRemark: String,
    @SerializedName("ShopRoleType") var shopRoleType: Int
)
