package com.obraro.base.entities

import com.obraro.base.base.ifa.SelectStoreBean

data class ShopItem(
        val ShopId: Int,
        val MShopId: Int,
        val ShopName: String,
        val ShopAddress:String,
        val Address: String,
        val AreaId: Int,
        val AreaIdDes: String,
        val AreaDes:String,
        val MasterId: Int,
        val ShopState: Int,
        val BaiduLng: Double,
        val BaiduLat: Double,
        val BeginPrice: String,
        val MShopFlag: String,
        val PayMode: Int,
        val ShopLogo: String,
        val TransTime: Int,
        val ShopLinkMan: String,
        val ShopLinkPhone: String,
        val OpenTime: String,
        val MasterSC: String,
        val ShopImg: List<String>,
        val ImgList: List<String>,
        val ShopDes: String,
        val PSDes: String
) : SelectStoreBean()
