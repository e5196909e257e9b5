package com.obraro.esdata.bean

data class ShopHourInfoBean(
        /**
         * 小时
         */
        val Hour:Int,
        val Count:Int,
        val Money:String
)
