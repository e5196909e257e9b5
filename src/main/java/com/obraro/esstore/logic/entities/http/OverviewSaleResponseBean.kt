package com.obraro.esstore.logic.entities.http

import com.google.gson.annotations.SerializedName

data class OverviewSaleResponseBean(
    /// <summary>
    /// 本月每天数据 按时间降序 （具体日期,金额）
    /// </summary>
    @SerializedName("DayInfo") var dayInfo: MutableList<DayInfo>,
    /// <summary>
    /// 本月天数    例如：6月30天
    /// </summary>
    @SerializedName("SumRows") var sumRows: Int

)
