/*
 * Gson model for one channel's order counts; scale defaults to 0.0 and, being a var, can be
 * reassigned after parsing.
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

data class ChannelStatisticsBean(
		@SerializedName("Channel") val channel: Int,
		@SerializedName("ChannelName") val channelName: String,
		@SerializedName("EffectiveCount") val effectiveCount: Int,
		@SerializedName("InvalidCount") val invalidCount: Int,
		@SerializedName("OverTime") val overTime: Int,
		@SerializedName("CompleteCancelCount") val completeCancelCount: Int,
		@SerializedName("Scale") var scale: Double = 0.0
)
