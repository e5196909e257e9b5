package com.obraro.esdata.bean

class ShopGrowRateBean(
        /**
         * 日期
         */
        val Date:String,
        var GrowRate:String,
        val Turnover:Float
)
