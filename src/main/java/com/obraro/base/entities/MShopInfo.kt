package com.obraro.base.entities

import com.obraro.base.base.ifa.SelectStoreBean

/**店铺信息*/
data class MShopInfo(
        var MShopId: Int = 0,
        var MShopName: String = "",
        var MasterSC: String = "",
        var OpenSer: String = "",
        var MShopState: Int = 0,
        var CreateAt: String = "",
        var PSDes: String = "",
        var PayMode: Int = 0,
        var BeginPrice: Long = 0,
        var TransTime:Int=0,
        var ImgList: List<String> = arrayListOf(),
        var Phone: String = "",
        var ShopDes: String = ""
) : SelectStoreBean()
