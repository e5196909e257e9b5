package com.obraro.esdata.bean

data class SalesVolumeBean(val ShopFoodLastInfo: List<ShopFoodLastInfo>,val ShopFoodTopInfo: List<ShopFoodTopInfo>)
