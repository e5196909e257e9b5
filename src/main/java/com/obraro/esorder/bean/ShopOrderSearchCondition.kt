package com.obraro.esorder.bean

/**
 * 订单搜索条件
 */
data class ShopOrderSearchCondition(
    // 门店名称
    var ShopName: String? = null,
    // 美小店id
    var MShopId: Int? = null,
    // 门店id
    var ShopId: Int? = null,
    // 订单号
    var OrderId: String? = null,
    // 美团Id
    var SrcOrderId: String? = null,
    // 订单类型，0:美团外卖,1:自营配送,2:门店自提
    var OrderType: Int? = null,
    // 订单状态，-1:全部,1:待接单,2:已接单,3:已完成,4:已取消,5:退款中,6:已退款,7:拒单
    var EOrderState: Int? = null,
    // 来源类型，0.艾斯外卖,1.美团外卖
    var SrcType: Int? = null,
    // 取单方式，1:送达时间,2:立即送达,3:到店自取
    var PickType: Int? = null,
    //支付方式，1:在线支付,2:货到付款
    var PayType: Int? = null,
    //配送订单状态(IsComtemplate 为1 才有 ), 1待接单，2已接单，3配送完成，4已取消，5配送失败，6.配送中(已接单)
    var WLState: Int? = null,
    //开始时间
    var BeginAt: String? = null,
    //结束时间
    var EndAt: String? = null,
    //美团流水号,新版 美团的OrderSrcIndex
    var SrcIndex: String? = null,
    // 手机号
    var CustomerPhone: String? = null,
    // 0不筛选，1搜索今日订单
    var ShopFlag: String? = null
)
