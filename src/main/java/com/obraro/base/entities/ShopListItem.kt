/*
 * Maps one shop record from JSON via Gson, binding each property to the key named in its
 * SerializedName annotation; extending SelectStoreBean lets a shop be used wherever that type is
 * expected.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName
import com.obraro.base.base.ifa.SelectStoreBean

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, and any
 * key absent from the JSON keeps its default here, such as 0.0 for both coordinates.
 */
data class ShopListItem(
    @SerializedName("ShopId") var shopId: Int = 0,
    @SerializedName("ShopName") var shopName: String = "",
    @SerializedName("ShopAddress") var shopAddress: String = "",
    @SerializedName("ShopState") var shopState: Int = 0,
    @SerializedName("CreateAt") var createAt: String = "",
    @SerializedName("BaiduLng") var baiduLng: Double = 0.0,
    @SerializedName("BaiduLat") var baiduLat: Double = 0.0,
    @SerializedName("ShopLogo") var shopLogo: String = "",
    @SerializedName("TransTime") var transTime: Int = 0,
    @SerializedName("ShopLinkMan") var shopLinkMan: String = "",
    @SerializedName("ShopLinkPhone") var shopLinkPhone: String = "",
    @SerializedName("OpenTime") var openTime: String = "",
    @SerializedName("MasterSC") var masterSC: String = ""
) : SelectStoreBean()
