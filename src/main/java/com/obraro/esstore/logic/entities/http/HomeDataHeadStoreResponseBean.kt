package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

/**
 * @Desc 总部连锁首页数据（城市门店、每日及每小时统计）
 * */
data class HomeDataHeadStoreResponseBean(
    @SerializedName("CityShopLength") var cityShopLength: MutableList<CityShop>,
    @SerializedName("ChainShopDayInfo") var chainShopDayInfo: MutableList<ShopDayInfo>,
    @SerializedName("ChainShopHourInfo") var chainShopHourInfo: MutableList<ShopHourInfo>
)
