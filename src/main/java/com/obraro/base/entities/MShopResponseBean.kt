package com.obraro.base.entities

data class MShopResponseBean(var MShop: MShopInfo)
