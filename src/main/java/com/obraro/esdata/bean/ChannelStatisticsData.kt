/*
 * Gson wrapper holding the mutable per-channel statistics list under "ChannelStatistics".
 */
package com.obraro.esdata.bean

import com.google.gson.annotations.SerializedName

data class ChannelStatisticsData(
		@SerializedName("ChannelStatistics") var channelStatistics: MutableList<ChannelStatisticsBean>
)
