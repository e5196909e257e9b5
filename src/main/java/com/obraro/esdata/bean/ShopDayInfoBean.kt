package com.obraro.esdata.bean

data class ShopDayInfoBean(
        /**
         * 日期
         */
        val Date:Long,
        val Count:Int,
        var EffectiveCount:Int,
        val CancelCount:Int,
        val SinglePrice:String,
        val EffectiveMoney:String,
        var PreOrderCount:Int,
        val PreOrderMoney:String,
        val Money:Float
)
