/*
 * Immutable data class holding a user's id, names and login key with their shop's id, name, role
 * and type fields.
 */
package com.obraro.esorder.bean

data class LoginUserInfoBean(
    val UserId: Int,
    val TrueName: String,
    val LoginKey: String,
    val ShopRoleId: Int,
    val ShopId: Int,
    val ShopName: String,
    val ShopType: Int, //店铺类型
    val TransType: Int,
    val UserName: String
)
