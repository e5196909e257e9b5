/*
 * One dated growth entry read by Gson, with date and growth rate as strings and turnover as a
 * float.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

class ShopGrowRateBean(
        /**
         * 日期
         */
        @SerializedName("Date") val date:String,
        @SerializedName("GrowRate") var growRate:String,
        @SerializedName("Turnover") val turnover:Float
)
