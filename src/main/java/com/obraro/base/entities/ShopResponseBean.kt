package com.obraro.base.entities

data class ShopResponseBean(
    val Shop: ShopItem
)
