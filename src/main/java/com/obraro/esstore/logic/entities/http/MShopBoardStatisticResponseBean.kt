package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

/**
 * @Desc 门店看板统计实体
 * */
data class MShopBoardStatisticResponseBean(
    @SerializedName("DataInfo") var dataInfo: DataInfo
)
