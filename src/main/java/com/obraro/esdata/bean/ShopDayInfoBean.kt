/*
 * Holds one day's shop order figures, each field filled by Gson from the JSON key named in its
 * SerializedName annotation.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

/**
 * Money is parsed as a float, while SinglePrice, EffectiveMoney and PreOrderMoney stay strings and
 * must be parsed before any arithmetic.
 */
data class ShopDayInfoBean(
        /**
         * 日期
         */
        @SerializedName("Date") val date:Long,
        @SerializedName("Count") val count:Int,
        @SerializedName("EffectiveCount") var effectiveCount:Int,
        @SerializedName("CancelCount") val cancelCount:Int,
        @SerializedName("SinglePrice") val singlePrice:String,
        @SerializedName("EffectiveMoney") val effectiveMoney:String,
        @SerializedName("PreOrderCount") var preOrderCount:Int,
        @SerializedName("PreOrderMoney") val preOrderMoney:String,
        @SerializedName("Money") val money:Float
)
