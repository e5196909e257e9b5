package com.obraro.esstore.logic.entities.http

data class ShopRoleSearchCondition(
    var PageIndex: Int,
    var PageSize: Int,
    var ShopRoleName: String,
    var ShopId: Int,
    var ShopType: Int
)
