package com.obraro.esdata.bean

data class ChannelStatisticsData(
		var ChannelStatistics: List<ChannelStatisticsBean>
)
