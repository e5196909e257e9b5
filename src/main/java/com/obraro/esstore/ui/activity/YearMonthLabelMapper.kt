package com.obraro.esstore.ui.activity

import java.util.Calendar

/**
 * Passes every month of the given year up to now to the callback, as "year-MM" strings.
 */
internal val yearMonthTimeList2: (Int, (List<String>) -> Unit) -> Unit = { selectingYear, onResult ->
    val monthTitle = arrayListOf<String>().apply {
        // Calendar.MONTH is zero-based, so loopTimes is the last month index: in the current year
        // it stops at this month, otherwise it covers all 12.
        val loopTimes = if (selectingYear == Calendar.getInstance().get(Calendar.YEAR)) {
            Calendar.getInstance().get(Calendar.MONTH)
        } else {
            11
        }
        for (i in 0..loopTimes) {
            buildString {
                append(selectingYear)
                // Zero-pads months 1 to 9, giving "2023-03".
                if ((i + 1).toString().length == 1) {
                    append("-0")
                } else {
                    append("-")
                }
                append(i + 1)
            }.also {
                add(it)
            }
        }
    }
    onResult(monthTitle)
}

internal val tabTextList2: (List<String>) -> List<String> = { yearMonths ->
    arrayListOf<String>().apply {
        yearMonths.forEach {
            // Keeps the text after the last dash, so "2023-03" becomes "03月".
            add("${it.substring(it.lastIndexOf("-") + 1)}月")
        }
    }
}
