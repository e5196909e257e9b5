package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

/**
 * 用户列表
 */
data class UsersListResponseBean(
        @SerializedName("UserList") var userList: List<ShopUserListItem>,
        @SerializedName("SumRows") var sumRows: Int
)
