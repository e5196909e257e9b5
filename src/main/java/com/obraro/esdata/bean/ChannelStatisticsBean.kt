package com.obraro.esdata.bean

data class ChannelStatisticsBean(
		val Channel: Int,
		val ChannelName: String,
		val EffectiveCount: Int,
		val InvalidCount: Int,
		val OverTime: Int,
		val CompleteCancelCount: Int,
		var Scale: Double = 0.0
)
