package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class SaleBoardResponseBean(
    var TotalSale: BigDecimal,//总销售额
    var TotalCount: Int,//销售订单
    var TotalCancelCount: Int,//作废订单
    var TotalCloseCount: Int,//挂账订单
    var TotalCancelSale: BigDecimal,//作废销售额
    var TotalCloseSale: BigDecimal,//挂账销售额
    var AddSaleRate:String,
    var AddCountRate:String,
    var AddCancelCountRate:String,
    var AddCloseCountRate:String,
    var DayInfo:List<SaleDayInfo>,
)
