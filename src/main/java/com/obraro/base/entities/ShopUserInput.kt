/*
 * Holds a shop user's fields for JSON through Gson, with each property mapped to the capitalized
 * key in its @SerializedName.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

/**
 * Only userId is required; the rest default to null, and Gson by default omits null fields when
 * serializing.
 */
data class ShopUserInput(
    @SerializedName("UserId") var userId: Int,
    @SerializedName("ShopRoleId") var shopRoleId: Int? = null,
    @SerializedName("ShopId") var shopId: Int? = null,
    @SerializedName("ShopType") var shopType: Int? = null,
    @SerializedName("AreaIds") var areaIds: List<String>? = null,
    @SerializedName("UserName") var userName: String? = null,
    @SerializedName("Pwd") var pwd: String? = null,
    @SerializedName("HeadPic") var headPic: String? = null,
    @SerializedName("UserNick") var userNick: String? = null,
    @SerializedName("Phone") var phone: String? = null,
    @SerializedName("RepeatPwd") var repeatPwd: String? = null
)
