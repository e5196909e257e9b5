package com.obraro.esstore.logic.entities.http

data class RolesResponseBean(
    var ShopRoleList:List<ShopRoleListItem>,
    var SumRows:Int
)
