package com.obraro.base.entities

data class ShopUserDetailListItem(
    var UserId: Int,
    var UserName: String,
    var ShopType: Int,
    var ShopName: String,
    var TransShopId: Int,
    var TransShopName: String,
    var AreaIds: List<String>,
    var Phone: String,
    var HeadPic: String,
    var HeadPicUrl: String,
    var UserNick: String,
    var ShopRoleName: String,
    var ShopRoleId: Int
)
