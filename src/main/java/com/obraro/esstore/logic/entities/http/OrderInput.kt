/*
 * Gson maps this order request to and from JSON, binding each property to its capitalized key
 * through @SerializedName. Every field has a default, so an empty instance can be built first and
 * then filled in.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

/**
 * Only orderFoodList is non-null: it starts as an empty mutable list, so items can be added
 * without a null check. Every other field stays null until it is set.
 */
data class OrderInput(
    @SerializedName("ShopId") var shopId: Int? = null,
    @SerializedName("ShopName") var shopName: String? = null,
    @SerializedName("ShopAddress") var shopAddress: String? = null,

    //联系电话
    @SerializedName("LinkMobile") var linkMobile: String? = null,

    //收货人
    @SerializedName("LinkName") var linkName: String? = null,

    //联系地址
    @SerializedName("LinkAddress") var linkAddress: String? = null,

    //收货地区
    @SerializedName("LinkArea") var linkArea: String? = null,

    //1：自己下单(0:美团下单)
    @SerializedName("ShopType") var shopType: Int? = null,

    @SerializedName("OrderFoodList") var orderFoodList: MutableList<OrderFoodInput> = mutableListOf(),

    //预约到货时间
    @SerializedName("ReachTime") var reachTime: String? = null,

    //纬度
    @SerializedName("BaiduLat") var baiduLat: Double? = null,

    //经度
    @SerializedName("BaiduLng") var baiduLng: Double? = null,
)
