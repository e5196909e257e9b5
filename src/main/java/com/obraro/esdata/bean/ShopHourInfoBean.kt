/*
 * One hour's order count and money read by Gson, with money kept as a string and count as an
 * integer.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

data class ShopHourInfoBean(
        /**
         * 小时
         */
        @SerializedName("Hour") val hour:Int,
        @SerializedName("Count") val count:Int,
        @SerializedName("Money") val money:String
)
