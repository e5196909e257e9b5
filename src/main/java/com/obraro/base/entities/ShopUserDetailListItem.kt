/*
 * Holds one shop user's record as parsed by Gson, where each SerializedName annotation binds a
 * capitalized JSON key to its camelCase property.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor, so a key absent from
 * the JSON leaves its field null despite the non-null types.
 */
data class ShopUserDetailListItem(
    @SerializedName("UserId") var userId: Int,
    @SerializedName("UserName") var userName: String,
    @SerializedName("ShopType") var shopType: Int,
    @SerializedName("ShopName") var shopName: String,
    @SerializedName("TransShopId") var transShopId: Int,
    @SerializedName("TransShopName") var transShopName: String,
    @SerializedName("AreaIds") var areaIds: List<String>,
    @SerializedName("Phone") var phone: String,
    @SerializedName("HeadPic") var headPic: String,
    @SerializedName("HeadPicUrl") var headPicUrl: String,
    @SerializedName("UserNick") var userNick: String,
    @SerializedName("ShopRoleName") var shopRoleName: String,
    @SerializedName("ShopRoleId") var shopRoleId: Int
)
