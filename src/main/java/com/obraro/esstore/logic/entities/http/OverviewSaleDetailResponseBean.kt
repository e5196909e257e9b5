package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class OverviewSaleDetailResponseBean(
    /// <summary>
    /// 明细数据
    /// </summary>
    @SerializedName("DetailInfos") var detailInfos: MutableList<DayInfo>,
    /// <summary>
    /// 本月天数    例如：6月30天
    /// </summary>
    @SerializedName("SumRows") var sumRows: Int

    )
