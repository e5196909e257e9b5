package com.obraro.esdata.bean

data class DataBusinessBean(
		val ThisMonthKPI: String?,
		val ObRate: String?,
		val ShopDayInfo: List<ShopDayInfoBean>?,
		val ShopHourInfo: List<ShopHourInfoBean>?
)
