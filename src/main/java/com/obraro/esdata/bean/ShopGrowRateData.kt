package com.obraro.esdata.bean

class ShopGrowRateData(
        val GrowData:List<ShopGrowRateBean>,
        val Date:String,
        val SaleMoney:Float,
        val SaleRate:Float
)
