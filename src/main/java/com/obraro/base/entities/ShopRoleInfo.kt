package com.obraro.base.entities

data class ShopRoleInfo(
    var ShopRoleId: Int,
    var ShopId: Int,
    var ShopType: Int,
    var ShopRoleName: String,
    var MShopRightsRemark: String,
    var ShopRightsRemark: String,
    var ShopRoleType: Int
)
