/*
 * Gson model for business data; the KPI, rate and both shop day and hour lists may each be null.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

data class DataBusinessBean(
		@SerializedName("ThisMonthKPI") val thisMonthKPI: String?,
		@SerializedName("ObRate") val obRate: String?,
		@SerializedName("ShopDayInfo") val shopDayInfo: List<ShopDayInfoBean>?,
		@SerializedName("ShopHourInfo") val shopHourInfo: List<ShopHourInfoBean>?
)
