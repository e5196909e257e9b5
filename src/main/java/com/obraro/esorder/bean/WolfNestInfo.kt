package com.obraro.esorder.bean

import java.io.Serializable

/**
 * 狼巢配送信息
 */
data class WolfNestInfo(
    // 物流状态 1待接单，2已接单，3配送完成，4已取消，5配送失败，6.配送中(已接单)
    var LogisticsStatus: Int,
    // 物流状态描述
    var LogisticsContent: String,
    // 骑手姓名
    var RiderName: String,
    // 骑手电话
    var RiderPhone: String,
    // 骑手百度坐标
    var RiderBaiduCoordinate: Coordinate?,
    // 接单时间
    var AcceptAt: Long,
    // 开始配送时间
    var StartDeliveryAt: Long,
) : Serializable
