package com.obraro.esstore.ui.activity

import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.utils.CommonUtil
import java.util.Calendar

/**
 * Opens the end-time picker, limited to the range allowed by the current start time.
 */
internal class CommonAnalyseFilterRuleActivityInitEventClosure3(val activity: CommonAnalyseFilterRuleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The pair's first and second calendars become the picker's lower and upper bounds, so
        // only end dates inside that window can be chosen.
        val calendarPair = activity.generateEndTimeRangeCalendar(activity.analyseFilterBean.startTime)
        activity.endTimePickerView = TimePickerBuilder(activity,
                OnTimeSelectListener { date, views ->
                    val date2String = TimeUtils.date2String(date, "yyyy-MM-dd")
                    // The chosen date is formatted as a year-month-day string and passed on as the
                    // new end time.
                    activity.updateFilterGoodsBeanThenUpdateUi(endTime = date2String)
                })
                .setRangDate(calendarPair.first, calendarPair.second)
                .setDate(if (activity.analyseFilterBean.endTime.isNotEmpty()) {
                    // An end time already set preselects the picker; if none is set, it opens on
                    // the current moment.
                    CommonUtil.string2Calendar(activity.analyseFilterBean.endTime)
                } else {
                    Calendar.getInstance()
                })
                .build()
        // Because the picker is rebuilt on every click, its range always follows the latest start
        // time.
        activity.endTimePickerView.show()
    }
}
