package com.obraro.base.entities

class RightsItem(
        var ShopRightsId: String,
        var RightsParentId: String,
        var Name: String,
        var RightsType: Int,
        var SystemType: Int,
        var SortCode: Int
)
