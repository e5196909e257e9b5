/*
 * Groups optional criteria for searching orders, with the time range held as strings.
 */
package com.obraro.esorder.bean

/**
 * Every field defaults to null, so a caller sets only the criteria it needs.
 */
data class SearchOrderFilterBean(
    // 订单状态
    var orderState: Int? = null,
    // 配送状态
    var deliveryState: Int? = null,
    // 数据来源
    var orderSourceType: Int? = null,
    // LCID
    var lcId: String? = null,
    // 第三方订单ID
    var thirdOrderId: String? = null,
    // 开始时间
    var beginTime: String? = null,
    // 结束时间
    var endTime: String? = null,

    var srcIndex: String? = null,

    var customerPhone: String? = null,

    var shopName: String? = null
)
