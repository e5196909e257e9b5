package com.obraro.base.entities

/**
 * 用户列表
 */
data class UsersListResponseBean(
        var UserList: List<ShopUserListItem>,
        var SumRows: Int
)
