/*
 * Makes the pie chart show each slice's label instead of its number, and shows an empty string for
 * entries that are not PieEntry.
 */
package com.obraro.esdata.extra

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 饼图数值显示为条目的标签
 */
internal object OrderSourceValueFormatter : IValueFormatter {
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        // The numeric value argument is never used.
        return if (entry is PieEntry) entry.label else ""
    }
}
