package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class ProductStatisticsResponseBean(
    var TotalMoney:BigDecimal,
    var TotalCount:Int,
    var LastTotalCount:Int,
    var LastTotalMoney:BigDecimal,
    var CrowCountRate:String,
    var CrowMoneyRate:String,
    var ProductDayInfo:List<ProductDayInfo>,
    val NowDayInfo:List<ProductDayInfo>,
)
