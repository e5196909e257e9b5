package com.obraro.base.entities

data class ShopOrderGoListResponse(
    var ShopOrderForwardList: List<ShopOrderForwardListItem>,
    var SumRows: Int
)
