/*
 * Mutable head summary of sale total, order count and date range for an analysis list.
 */
package com.obraro.esstore.ui.adapter

import java.math.BigDecimal
import java.util.Date

data class AnalyseFormTitle(
    var totalSale: BigDecimal = BigDecimal.ZERO,
    var totalCount: Int = 0,
    var startDate: Date = Date(),
    var endDate: Date = Date()
)
