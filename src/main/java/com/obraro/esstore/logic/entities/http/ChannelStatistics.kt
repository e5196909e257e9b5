package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

/**
 * @Desc 订单来源渠道统计
 * */
data class ChannelStatistics(
    @SerializedName("Channel") var channel: Int,
    @SerializedName("ChannelName") var channelName: String,
    @SerializedName("EffectiveCount") var effectiveCount: Int,
    @SerializedName("InvalidCount") var invalidCount: Int,
    @SerializedName("OverTime") var overTime: Int,
    @SerializedName("CompleteCancelCount") var completeCancelCount: Int
)
