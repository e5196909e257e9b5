package com.obraro.esstore.logic.entities.http

/**
 * @Desc 总部连锁首页数据（城市门店、每日及每小时统计）
 * */
data class HomeDataHeadStoreResponseBean(
    var CityShopLength: MutableList<CityShop>,
    var ChainShopDayInfo: MutableList<ShopDayInfo>,
    var ChainShopHourInfo: MutableList<ShopHourInfo>
)
