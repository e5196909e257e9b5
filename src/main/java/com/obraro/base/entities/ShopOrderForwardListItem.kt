/*
 * Pairs a source shop with a destination shop, each described by id, name, address, contact person
 * and phone, and is read from JSON by Gson through the SerializedName keys, where every
 * destination key carries a Dest prefix.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName

/**
 * With no defaults there is no no-arg constructor, so Gson builds the object without running the
 * constructor, and a missing key leaves its field null or 0 despite the non-null Kotlin types.
 */
data class ShopOrderForwardListItem(
    /**
     * 来源门店id
     */
    @SerializedName("ShopId") var shopId: Int,
    /**
     * 来源门店名称
     */
    @SerializedName("ShopName") var shopName: String,
    /**
     * 来源门店地址
     */
    @SerializedName("Address") var address: String,
    /**
     * 来源门店手机
     */

    @SerializedName("ShopLinkPhone") var shopLinkPhone: String,
    /**
     * 来源门店联系人
     */
    @SerializedName("ShopLinkMan") var shopLinkMan: String,
    /**
     * 目标门店id
     */
    @SerializedName("DestShopId") var destShopId: Int,
    /**
     * 目标门店名称
     */
    @SerializedName("DestShopName") var destShopName: String,
    /**
     * 目标门店联系人
     */
    @SerializedName("DestShopLinkMan") var destShopLinkMan: String,
    /**
     * 目标门店手机
     */
    @SerializedName("DestShopLinkPhone") var destShopLinkPhone: String,
    /**
     * 目标门店地址
     */
    @SerializedName("DestAddress") var destAddress: String
)
