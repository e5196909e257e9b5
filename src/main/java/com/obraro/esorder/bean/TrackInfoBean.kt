/*
 * One Gson-parsed tracking point: position, creation time and order state.
 */
package com.obraro.esorder.bean

import com.google.gson.annotations.SerializedName

/**
 * Lng and Lat use annotated JSON keys; other fields match property names.
 */
data class TrackInfoBean(
    @SerializedName("Lng") val lng: Double,// 百度经度
    @SerializedName("Lat") val lat: Double,// 百度纬度
    val CreateAt: Long,// 时间戳，秒
    val OrderState: Int,// 订单状态; 1待接单，2已接单，3配送完成，4已取消，5配送失败，6.配送中(已接单)
)
