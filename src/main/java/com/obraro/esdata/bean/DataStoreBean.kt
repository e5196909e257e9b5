/*
 * Holds three lists of city and chain shop data, with SerializedName mapping each capitalized JSON
 * key onto a camel-case property.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

data class DataStoreBean (@SerializedName("CityShopLength") val cityShopLength:List<CityShopBean>,
                          @SerializedName("ChainShopDayInfo") val chainShopDayInfo:List<ShopDayInfoBean>,
                          @SerializedName("ChainShopHourInfo") val chainShopHourInfo:List<ShopHourInfoBean>)
