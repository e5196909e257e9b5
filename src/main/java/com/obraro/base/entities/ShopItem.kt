/*
 * Holds one shop's details as parsed from JSON by Gson, with each property bound to the
 * capitalized key in its SerializedName annotation. Location arrives as a BaiduLng/BaiduLat pair
 * of doubles, while fields such as BeginPrice and MShopFlag stay as strings. Because it extends
 * SelectStoreBean, a parsed shop can be passed wherever that type is expected.
 */
package com.obraro.base.entities

import com.google.gson.annotations.SerializedName
import com.obraro.base.base.ifa.SelectStoreBean

/**
 * As a data class, its equals, hashCode and copy use every constructor property, including both
 * image lists. All properties are val, so a changed shop needs copy.
 */
data class ShopItem(
        @SerializedName("ShopId") val shopId: Int,
        @SerializedName("MShopId") val mShopId: Int,
        @SerializedName("ShopName") val shopName: String,
        @SerializedName("ShopAddress") val shopAddress:String,
        @SerializedName("Address") val address: String,
        @SerializedName("AreaId") val areaId: Int,
        @SerializedName("AreaIdDes") val areaIdDes: String,
        @SerializedName("AreaDes") val areaDes:String,
        @SerializedName("MasterId") val masterId: Int,
        @SerializedName("ShopState") val shopState: Int,
        @SerializedName("BaiduLng") val baiduLng: Double,
        @SerializedName("BaiduLat") val baiduLat: Double,
        @SerializedName("BeginPrice") val beginPrice: String,
        @SerializedName("MShopFlag") val mShopFlag: String,
        @SerializedName("PayMode") val payMode: Int,
        @SerializedName("ShopLogo") val shopLogo: String,
        @SerializedName("TransTime") val transTime: Int,
        @SerializedName("ShopLinkMan") val shopLinkMan: String,
        @SerializedName("ShopLinkPhone") val shopLinkPhone: String,
        @SerializedName("OpenTime") val openTime: String,
        @SerializedName("MasterSC") val masterSC: String,
        @SerializedName("ShopImg") val shopImg: List<String>,
        @SerializedName("ImgList") val imgList: List<String>,
        @SerializedName("ShopDes") val shopDes: String,
        @SerializedName("PSDes") val pSDes: String
) : SelectStoreBean()
