package com.obraro.esorder.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 狼巢配送信息
 */
data class WolfNestInfo(
    // 物流状态 1待接单，2已接单，3配送完成，4已取消，5配送失败，6.配送中(已接单)
    @SerializedName("LogisticsStatus") var logisticsStatus: Int,
    // 物流状态描述
    var LogisticsContent: String,
    // 骑手姓名
    @SerializedName("RiderName") var riderName: String,
    // 骑手电话
    @SerializedName("RiderPhone") var riderPhone: String,
    // 骑手百度坐标
    var RiderBaiduCoordinate: Coordinate?,
    // 接单时间
    @SerializedName("AcceptAt") var acceptAt: Long,
    // 开始配送时间
    @SerializedName("StartDeliveryAt") var startDeliveryAt: Long,
) : Serializable
