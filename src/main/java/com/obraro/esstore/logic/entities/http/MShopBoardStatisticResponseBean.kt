package com.obraro.esstore.logic.entities.http

/**
 * @Desc 门店看板统计实体
 * */
data class MShopBoardStatisticResponseBean(
    var DataInfo: DataInfo
)
