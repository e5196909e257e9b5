package com.obraro.esstore.logic.entities.http

data class ShopKPIResponseBean(
    var ShopKPIStatList: List<ShopKPIStatInfo>,
    var SumRows: Int
)
