package com.obraro.base.entities

import com.google.gson.annotations.SerializedName
import com.obraro.base.base.ifa.SelectStoreBean

/**店铺信息*/
data class MShopInfo(
        @SerializedName("MShopId") var mShopId: Int = 0,
        @SerializedName("MShopName") var mShopName: String = "",
        @SerializedName("MasterSC") var masterSC: String = "",
        @SerializedName("OpenSer") var openSer: String = "",
        @SerializedName("MShopState") var mShopState: Int = 0,
        @SerializedName("CreateAt") var createAt: String = "",
        @SerializedName("PSDes") var pSDes: String = "",
        @SerializedName("PayMode") var payMode: Int = 0,
        @SerializedName("BeginPrice") var beginPrice: Long = 0,
        @SerializedName("TransTime") var transTime:Int=0,
        @SerializedName("ImgList") var imgList: List<String> = arrayListOf(),
        @SerializedName("Phone") var phone: String = "",
        @SerializedName("ShopDes") var shopDes: String = ""
) : SelectStoreBean()
