/*
 * Enumerates two chart kinds, each given a text label and an index.
 */
package com.obraro.esstore.ui.enum_

enum class ChartType constructor(type: String, index: Int) {
    SUM_OF_BUSINESS("营业额", 0),
    GROWTH_RATE("增长率", 1)
}
