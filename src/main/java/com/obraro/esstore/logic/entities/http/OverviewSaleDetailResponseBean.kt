package com.obraro.esstore.logic.entities.http

data class OverviewSaleDetailResponseBean(
    /// <summary>
    /// 明细数据
    /// </summary>
    var DetailInfos: MutableList<DayInfo>,
    /// <summary>
    /// 本月天数    例如：6月30天
    /// </summary>
    var SumRows: Int

    )
