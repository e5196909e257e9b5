package com.obraro.esstore.logic.entities.http

data class OrderInput(
    var ShopId: Int? = null,
    var ShopName: String? = null,
    var ShopAddress: String? = null,

    //联系电话
    var LinkMobile: String? = null,

    //收货人
    var LinkName: String? = null,

    //联系地址
    var LinkAddress: String? = null,

    //收货地区
    var LinkArea: String? = null,

    //1：自己下单(0:美团下单)
    var ShopType: Int? = null,

    var OrderFoodList: MutableList<OrderFoodInput> = mutableListOf(),

    //预约到货时间
    var ReachTime: String? = null,

    //纬度
    var BaiduLat: Double? = null,

    //经度
    var BaiduLng: Double? = null,
)
