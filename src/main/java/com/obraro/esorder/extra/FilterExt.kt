/*
 * Extensions on SearchOrderActivity that set up its filter drawer: three option grids, how taps on
 * them are handled, hiding the keyboard when the drawer closes, and filling the drawer's fields
 * from filterBean. initFilterData binds the statusAdapter, travelAdapter and sourceAdapter
 * properties to their RecyclerViews, and initFilterAdapterEvent gives each one a tap listener.
 * setFilterViewData later drives the same adapters. Unlike setFilterData on the advanced-search
 * screen, setFilterViewData fills or clears every field and selector, so no value from an earlier
 * filter is left untouched.
 */
package com.obraro.esorder.extra

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.obraro.base.extra.getOffsetYear
import com.obraro.esorder.R
import com.obraro.esorder.activity.SearchOrderActivity
import java.util.Calendar

/**
 * 初始化过滤器数据
 */
fun SearchOrderActivity.initFilterData(){
    findViewById<RecyclerView>(R.id.statusSelector).apply {
        // A span count of 3 lays the options out three per row. Seven options, for example, fill
        // rows of 3, 3 and 1.
        layoutManager = GridLayoutManager(this@initFilterData,3)
        adapter = statusAdapter
    }
    findViewById<RecyclerView>(R.id.travelSelector).apply {
        layoutManager = GridLayoutManager(this@initFilterData,3)
        adapter = travelAdapter
    }
    findViewById<RecyclerView>(R.id.sourceSelector).apply {
        layoutManager = GridLayoutManager(this@initFilterData,3)
        adapter = sourceAdapter
    }
}

/**
 * 过滤器点击事件
 */
fun SearchOrderActivity.initFilterAdapterEvent(){
    // Only taps on the tvFilterName child reach the listener. The position it receives is the
    // tapped item's adapter position, which goes straight to notifyCheck.
    statusAdapter.addChildClickViewIds(R.id.tvFilterName)
    statusAdapter.setOnItemChildClickListener { _, _, position ->
        statusAdapter.notifyCheck(position)
    }

    travelAdapter.addChildClickViewIds(R.id.tvFilterName)
    travelAdapter.setOnItemChildClickListener { _, _, position ->
        travelAdapter.notifyCheck(position)
    }

    sourceAdapter.addChildClickViewIds(R.id.tvFilterName)
    sourceAdapter.setOnItemChildClickListener { _, _, position ->
        sourceAdapter.notifyCheck(position)
    }


}


/**
 * 过滤器抽屉关闭时隐藏软键盘
 */
fun SearchOrderActivity.initDrawerListener(){
    // DrawerListener is an interface, so all four callbacks must be written out. Only the close
    // callback does any work.
    findViewById<DrawerLayout>(R.id.filterDrawer).addDrawerListener(object :DrawerLayout.DrawerListener{
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        override fun onDrawerOpened(drawerView: View) {}
        override fun onDrawerClosed(drawerView: View) {
            // Hides the soft keyboard, which may still be up from the drawer's text fields, once
            // the drawer is out of view.
            KeyboardUtils.hideSoftInput(this@initDrawerListener)
        }
        override fun onDrawerStateChanged(newState: Int) {}
    })
}

/**
 * 初始化已有的数据
 */
fun SearchOrderActivity.setFilterViewData(){
    if (filterBean != null) {
        // Each text field is filled from the bean when its value is non-null and cleared
        // otherwise.
        if (findViewById<EditText>(R.id.etStoreName) != null && filterBean!!.shopName != null) {
            findViewById<EditText>(R.id.etStoreName).setText(filterBean!!.shopName.toString())
        } else {
            findViewById<EditText>(R.id.etStoreName).text.clear()
        }
        if (findViewById<EditText>(R.id.etNumbering) != null && filterBean!!.srcIndex != null) {
            findViewById<EditText>(R.id.etNumbering).setText(filterBean!!.srcIndex.toString())
        } else {
            findViewById<EditText>(R.id.etNumbering).text.clear()
        }
        if (findViewById<EditText>(R.id.etThirdId) != null && filterBean!!.thirdOrderId != null) {
            findViewById<EditText>(R.id.etThirdId).setText(filterBean!!.thirdOrderId.toString())
        } else {
            findViewById<EditText>(R.id.etThirdId).text.clear()
        }
        if (findViewById<TextView>(R.id.tvBeginDate) != null && filterBean!!.beginTime != null) {
            findViewById<TextView>(R.id.tvBeginDate).text = filterBean!!.beginTime!!
        } else {
            findViewById<TextView>(R.id.tvBeginDate).text = ""
        }
        if (findViewById<TextView>(R.id.tvEndDate) != null && filterBean!!.endTime != null) {
            findViewById<TextView>(R.id.tvEndDate).text = filterBean!!.endTime!!
        } else {
            findViewById<TextView>(R.id.tvEndDate).text = ""
        }
        // When there is no stored state, the adapter gets notifyCheck(0). This is the same call a
        // tap on the first option makes through initFilterAdapterEvent.
        if (statusAdapter != null && filterBean!!.orderState != null) {
            statusAdapter!!.defaultCheck(filterBean!!.orderState!!)
        } else {
            statusAdapter!!.notifyCheck(0)
        }
        if (travelAdapter != null && filterBean!!.deliveryState != null) {
            travelAdapter!!.defaultCheck(filterBean!!.deliveryState!!)
        } else {
            travelAdapter!!.notifyCheck(0)
        }
        if (sourceAdapter != null && filterBean!!.orderSourceType != null) {
            sourceAdapter!!.defaultCheck(filterBean!!.orderSourceType!!)
        } else {
            sourceAdapter!!.notifyCheck(0)
        }
    } else {
        // With no saved filter, every selector goes to position 0 and every text and date field is
        // emptied. This matches the per-field fallbacks above.
        statusAdapter!!.notifyCheck(0)
        travelAdapter!!.notifyCheck(0)
        sourceAdapter!!.notifyCheck(0)
        findViewById<EditText>(R.id.etStoreName).text.clear()
        findViewById<EditText>(R.id.etNumbering).text.clear()
        findViewById<EditText>(R.id.etThirdId).text.clear()
        findViewById<TextView>(R.id.tvBeginDate).text = ""
        findViewById<TextView>(R.id.tvEndDate).text = ""
    }
}


/**
 * 获取时间范围
 */
fun SearchOrderActivity.generateStartTimeRangeCalendar(): Pair<Calendar, Calendar> {

    val startCalendar = Calendar.getInstance()
    // Same rule as on the advanced-search screen. The start is January 1 of the year that
    // getOffsetYear(-2, "yyyy") gives, parsed with toInt, keeping the current time of day. The end
    // is now.
    startCalendar.set(startCalendar.getOffsetYear(-2,"yyyy").toInt(),0,1)
    val endCalendar = Calendar.getInstance()
    return Pair(startCalendar,endCalendar)
}

/**
 * Returns the same span as generateStartTimeRangeCalendar.
 */
fun SearchOrderActivity.generateEndTimeRangeCalendar(): Pair<Calendar, Calendar> {
    val startCalendar = Calendar.getInstance()
    startCalendar.set(startCalendar.getOffsetYear(-2,"yyyy").toInt(),0,1)
    val endCalendar = Calendar.getInstance()
    return Pair(startCalendar,endCalendar)
}
