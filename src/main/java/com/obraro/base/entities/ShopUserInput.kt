package com.obraro.base.entities

data class ShopUserInput(
    var UserId: Int,
    var ShopRoleId: Int? = null,
    var ShopId: Int? = null,
    var ShopType: Int? = null,
    var AreaIds: List<String>? = null,
    var UserName: String? = null,
    var Pwd: String? = null,
    var HeadPic: String? = null,
    var UserNick: String? = null,
    var Phone: String? = null,
    var RepeatPwd: String? = null
)
