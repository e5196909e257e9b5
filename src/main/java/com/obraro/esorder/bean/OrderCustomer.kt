package com.obraro.esorder.bean

//顾客信息
data class OrderCustomer(
    var LinearDistance: Int,
    var ReachTime: Long,
    var TaxpayerId: String,
    var InvoiceTitle: String,
    var Invoice: Int,
    var PickType: Int,
    var CustomerDistance: Int,
    var IsReserve: Boolean,
    var CustomerArea: String,
    var CustomerRemarks: String,
    var CustomerPhone: String,
    var CustomerAddress: String,
    var CustomerName: String,
    var CoordinateList: List<CoordinateItem>
)
