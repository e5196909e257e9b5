package com.obraro.esstore.logic.entities.http

import java.math.BigDecimal

data class ProductDayInfo(
    /// <summary>
    /// 当期日期
    /// </summary>
    var Date: String,
    /// <summary>
    /// 日销售数量
    /// </summary>
    var FoodCount: Int,
    /// <summary>
    /// 日销售金额
    /// </summary>
    var FoodMoney: BigDecimal

)
