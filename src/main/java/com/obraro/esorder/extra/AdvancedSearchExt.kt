/*
 * Extensions on AdvancedSearchOrderActivity that copy a saved search filter into its form and
 * build the date bounds for its pickers. setFilterData writes only the values that are set, so any
 * field whose value is null keeps what it already shows. Both range builders return a pair that
 * runs from January 1 of the year given by getOffsetYear(-2, "yyyy") up to the current moment.
 */
package com.obraro.esorder.extra

import android.widget.EditText
import android.widget.TextView
import com.obraro.base.extra.getOffsetYear
import com.obraro.esorder.R
import com.obraro.esorder.activity.AdvancedSearchOrderActivity
import java.util.Calendar

/**
 * 初始化已有的数据
 */
fun AdvancedSearchOrderActivity.setFilterData(){
    // Read once into a local so the null check holds for every use below. A null bean leaves the
    // whole form untouched.
    val searchBean = searchOrderFilterBean
    if (searchBean != null) {
        if (findViewById<EditText>(R.id.etStoreName) != null && searchBean.shopName != null) {
            findViewById<EditText>(R.id.etStoreName).setText(searchBean.shopName.toString())
        }
        if (findViewById<EditText>(R.id.etNumbering) != null && searchBean.srcIndex != null) {
            findViewById<EditText>(R.id.etNumbering).setText(searchBean.srcIndex.toString())
        }
        if (findViewById<EditText>(R.id.etThirdId) != null && searchBean.thirdOrderId != null) {
            findViewById<EditText>(R.id.etThirdId).setText(searchBean.thirdOrderId.toString())
        }
        if (findViewById<TextView>(R.id.tvBeginDate) != null && searchBean.beginTime != null) {
            findViewById<TextView>(R.id.tvBeginDate).text = searchBean.beginTime!!
        }
        if (findViewById<TextView>(R.id.tvEndDate) != null && searchBean.endTime != null) {
            findViewById<TextView>(R.id.tvEndDate).text = searchBean.endTime!!
        }
        // A selector is preset through defaultCheck only when both its adapter and its stored
        // value exist. Otherwise its current selection stays as it is.
        if (statusAdapter != null && searchBean.orderState != null) {
            statusAdapter!!.defaultCheck(searchBean.orderState!!)
        }
        if (travelAdapter != null && searchBean.deliveryState != null) {
            travelAdapter!!.defaultCheck(searchBean.deliveryState!!)
        }
        if (sourceAdapter != null && searchBean.orderSourceType != null) {
            sourceAdapter!!.defaultCheck(searchBean.orderSourceType!!)
        }
    }

}


/**
 * 获取时间范围
 */
fun AdvancedSearchOrderActivity.generateStartTimeRangeCalendar(): Pair<Calendar, Calendar> {
    val startCalendar = Calendar.getInstance()
    // Calendar months are zero-based, so month 0 and day 1 mean January 1. set(year, month, day)
    // changes only those fields, so the current time of day is kept.
    startCalendar.set(startCalendar.getOffsetYear(-2,"yyyy").toInt(),0,1)
    val endCalendar = Calendar.getInstance()
    return Pair(startCalendar,endCalendar)
}

/**
 * Built exactly like the start-time range, so both pickers offer the same span.
 */
fun AdvancedSearchOrderActivity.generateEndTimeRangeCalendar(): Pair<Calendar, Calendar> {
    val startCalendar = Calendar.getInstance()
    startCalendar.set(startCalendar.getOffsetYear(-2,"yyyy").toInt(),0,1)
    val endCalendar = Calendar.getInstance()
    return Pair(startCalendar,endCalendar)
}
