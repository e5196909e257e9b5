package com.obraro.base.entities

data class SearchShopResponseBean(
        var ShopList:List<ShopListItem>,
        var SumCount:Int
)
