package com.obraro.base.entities

import com.obraro.base.base.ifa.SelectStoreBean

data class ShopListItem(
    var ShopId: Int = 0,
    var ShopName: String = "",
    var ShopAddress: String = "",
    var ShopState: Int = 0,
    var CreateAt: String = "",
    var BaiduLng: Double = 0.0,
    var BaiduLat: Double = 0.0,
    var ShopLogo: String = "",
    var TransTime: Int = 0,
    var ShopLinkMan: String = "",
    var ShopLinkPhone: String = "",
    var OpenTime: String = "",
    var MasterSC: String = ""
) : SelectStoreBean()
