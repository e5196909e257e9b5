package com.obraro.esdata.bean

data class DataStoreBean (val CityShopLength:List<CityShopBean>,
                          val ChainShopDayInfo:List<ShopDayInfoBean>,
                          val ChainShopHourInfo:List<ShopHourInfoBean>)
