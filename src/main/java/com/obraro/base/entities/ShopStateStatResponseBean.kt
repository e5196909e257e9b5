package com.obraro.base.entities

data class ShopStateStatResponseBean(
    var ShopStateStat: ShopStateStat
)
