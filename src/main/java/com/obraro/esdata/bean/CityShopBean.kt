/*
 * Pairs a city name with an integer shop length value.
 */
package com.obraro.esdata.bean

data class CityShopBean(
		val CityName: String,
		val ShopLength: Int
)
