/*
 * Enumerates two dashboard kinds, each given a text label and an index.
 */
package com.obraro.esstore.ui.enum_

enum class StoreKanbanType constructor(type: String, index: Int) {
    OPERATING_INCOME("营业收入", 0),
    CITY_TOP("城市/区域 TOP", 1)
}
