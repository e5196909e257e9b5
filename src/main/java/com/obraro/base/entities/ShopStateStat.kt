package com.obraro.base.entities

data class ShopStateStat(
    var MShopId: Int,
    var SuspendOpenCount: Int,
    var ShopOpenCount: Int,
    var NotOpenCount: Int
)
