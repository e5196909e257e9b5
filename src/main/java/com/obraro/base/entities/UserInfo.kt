package com.obraro.base.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * 登录用户信息
 */
@Entity(tableName = "UserInfo")
data class UserInfo(
    @SerializedName("UserId") var userId: Int = 0,
    @SerializedName("TrueName") var trueName: String = "",
    @SerializedName("LoginKey") var loginKey: String = "",
    @SerializedName("ShopRoleId") var shopRoleId: Int = 0,
    @SerializedName("ShopId") var shopId: Int = 0,
    @SerializedName("ShopName") var shopName: String = "",
    @SerializedName("ShopType") var shopType: Int = 0,
    @SerializedName("TransType") var transType: Int = 0,
    @SerializedName("UserName") var userName: String = "",
    @PrimaryKey(autoGenerate = true) var bodyId: Int = 0
)
