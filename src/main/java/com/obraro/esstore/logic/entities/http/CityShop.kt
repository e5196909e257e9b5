package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

/**
 * @Desc 城市门店数
 * */
data class CityShop(
    @SerializedName("CityName") var cityName: String,
    @SerializedName("ShopLength") var shopLength: Int
)
