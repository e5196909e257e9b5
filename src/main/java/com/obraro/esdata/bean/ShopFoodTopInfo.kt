/*
 * Immutable record of one food's sales figures for Gson, whose SerializedName annotations map the
 * capitalized JSON keys, such as Count or SinglePrice, onto camelCase properties.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

data class ShopFoodTopInfo(
        @SerializedName("Count") val count:Int,
        @SerializedName("LastDayCount") val lastDayCount: Int,
        @SerializedName("Money") val money:String,
        @SerializedName("Name") val name:String,
        @SerializedName("Radio") val radio:String,
        @SerializedName("SinglePrice") val singlePrice:Int
)
