/*
 * Gson maps the response's ChannelStatistics JSON array onto a mutable list, with one entry per
 * element.
 */
package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class OrderSourceResponseBean(
    //首页订单来源统计
    @SerializedName("ChannelStatistics") var channelStatistics: MutableList<ChannelStatistics>,

)
