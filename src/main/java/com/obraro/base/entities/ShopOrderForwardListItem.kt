package com.obraro.base.entities

data class ShopOrderForwardListItem(
    /**
     * 来源门店id
     */
    var ShopId: Int,
    /**
     * 来源门店名称
     */
    var ShopName: String,
    /**
     * 来源门店地址
     */
    var Address: String,
    /**
     * 来源门店手机
     */

    var ShopLinkPhone: String,
    /**
     * 来源门店联系人
     */
    var ShopLinkMan: String,
    /**
     * 目标门店id
     */
    var DestShopId: Int,
    /**
     * 目标门店名称
     */
    var DestShopName: String,
    /**
     * 目标门店联系人
     */
    var DestShopLinkMan: String,
    /**
     * 目标门店手机
     */
    var DestShopLinkPhone: String,
    /**
     * 目标门店地址
     */
    var DestAddress: String
)
