/*
 * Holds one shop user row parsed by Gson. Each property is read from the capitalised JSON key in
 * its annotation, such as UserId into userId.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

data class ShopUserListItem(
    @SerializedName("UserId") var userId: Int,
    @SerializedName("UserName") var userName: String,
    @SerializedName("TrueName") var trueName: String,
    @SerializedName("Phone") var phone: String,
    @SerializedName("HeadPic") var headPic: String,
    @SerializedName("State") var state: Int,
    @SerializedName("ShopRoleName") var shopRoleName: String,
    @SerializedName("ShopRoleId") var shopRoleId: Int
)
