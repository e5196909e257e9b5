/*
 * Formats epoch-millisecond timestamps and Dates as text with a SimpleDateFormat pattern, and maps
 * a timestamp to a Chinese weekday label. The offset helpers start from the current moment, shift
 * it by whole years, months or days, and format the result through Date.conversionDate, using the
 * default time zone and locale.
 */
package com.obraro.base.extra

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The receiver is read as epoch milliseconds, and a new formatter is built on every call.
 */
fun Long.conversionDate(timeFormat: String): String {
    val sdf = SimpleDateFormat(timeFormat)
    return sdf.format(this)
}

fun Date.conversionDate(timeFormat: String): String {
    val sdf = SimpleDateFormat(timeFormat)
    return sdf.format(this)
}

fun Long.conversionWeek(): String {
    val cal = Calendar.getInstance()
    cal.time = Date(this)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0 for Sunday; a
    // Wednesday gives 4 - 1 = 3, which is 周三.
    return when (cal.get(Calendar.DAY_OF_WEEK) - 1) {
        1 -> "周一"
        2 -> "周二"
        3 -> "周三"
        4 -> "周四"
        5 -> "周五"
        6 -> "周六"
        0 -> "周日"
        else -> "日期错误"
    }
}
//获得年
fun Any.getOffsetYear(offset: Int = 0, timeFormat: String = "yyyy-MM-dd"): String {
    val cal = Calendar.getInstance()
    // A negative offset moves back in time.
    cal.add(Calendar.YEAR, offset)
    val date: Date = cal.time
    return date.conversionDate(timeFormat)
}
//获得月
fun Any.getOffsetMonth(offset: Int = 0, timeFormat: String = "yyyy-MM-dd"): String {
    val cal = Calendar.getInstance()
    // Calendar clamps the day to the target month, so January 31 plus one month gives the last day
    // of February.
    cal.add(Calendar.MONTH, offset)
    val date: Date = cal.time
    return date.conversionDate(timeFormat)
}

//获得日期
fun Any.getOffsetDate(offset: Int = 0, timeFormat: String = "yyyy-MM-dd"): String {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DATE, offset)
    val date: Date = cal.time
    return date.conversionDate(timeFormat)
}
