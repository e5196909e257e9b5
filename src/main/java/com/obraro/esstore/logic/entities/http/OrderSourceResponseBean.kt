package com.obraro.esstore.logic.entities.http

data class OrderSourceResponseBean(
    //首页订单来源统计
    var ChannelStatistics: MutableList<ChannelStatistics>,

)
