/*
 * Collects order search filters on one screen and hands them back over EventBus. Three
 * FilterRvAdapter grids hold the choice lists, two time pickers fill the begin and end dates, and
 * three text boxes take free text. A sticky event can seed searchOrderFilterBean before the user
 * starts. Picked dates are written into that bean, while onConfirmFilter reads the grids and text
 * boxes afresh, builds a new bean, posts it and closes the activity.
 */
package com.obraro.esorder.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.gone
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.CommonUtil
import com.obraro.esorder.R
import com.obraro.esorder.adapter.FilterRvAdapter
import com.obraro.esorder.bean.SearchOrderFilterBean
import com.obraro.esorder.extra.generateEndTimeRangeCalendar
import com.obraro.esorder.extra.generateStartTimeRangeCalendar
import com.obraro.esorder.extra.setFilterData
import com.hjq.bar.TitleBar

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdvancedSearchOrderActivity : BaseTitleVMActivity<BaseViewModel>(), EventReceiver {

    /**
     * Holds the dates chosen so far and any bean delivered by a jump event. The pickers read it
     * for their starting date, and upDataTime and onClearFilter write to it.
     */
    var searchOrderFilterBean : SearchOrderFilterBean = SearchOrderFilterBean()

    val statusAdapter = FilterRvAdapter(0) //订单状态

    val travelAdapter = FilterRvAdapter(1) //行程

    val sourceAdapter = FilterRvAdapter(2) //订单来源

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("筛选")
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esorder_activity_advanced_search_order
    }

    override fun initView() {
        super.initView()
        // When the logged-in user's shopType is 1, the store name label and box are hidden. The
        // box still exists, and onConfirmFilter still reads it.
        if (MySharedPreferences.loginUserInfo?.shopType == 1) {
            findViewById<TextView>(R.id.tvStoreTitle).gone()
            findViewById<EditText>(R.id.etStoreName).gone()
        }
        // Each selector shows its options three to a row.
        findViewById<RecyclerView>(R.id.statusSelector).apply {
            layoutManager = GridLayoutManager(this@AdvancedSearchOrderActivity,3)
            adapter = statusAdapter
        }
        findViewById<RecyclerView>(R.id.travelSelector).apply {
            layoutManager = GridLayoutManager(this@AdvancedSearchOrderActivity,3)
            adapter = travelAdapter
        }
        findViewById<RecyclerView>(R.id.sourceSelector).apply {
            layoutManager = GridLayoutManager(this@AdvancedSearchOrderActivity,3)
            adapter = sourceAdapter
        }
    }

    override fun initData() {
        super.initData()
        // Also runs from onFilterActivityJump, so setFilterData is called again after the bean has
        // been replaced.
        setFilterData()
    }

    override fun initEvent() {
        super.initEvent()
        // Only taps on a row's tvFilterName child count. Each tap passes that row's position to
        // the same adapter's notifyCheck, and the three lists are handled separately.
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
     * Rebuilt on every tap of a date field, so each new picker replaces the previous one.
     */
    private lateinit var startTimePickerView : TimePickerView
    private lateinit var endTimePickerView : TimePickerView


    fun onSelectBeginTime(view : View) {
        KeyboardUtils.hideSoftInput(this)
        val calendar = Calendar.getInstance()
        // A stored non-empty begin date is parsed back into a Calendar as the picker's starting
        // point. A null or empty value falls back to the current time.
        val startTime = searchOrderFilterBean.beginTime?.takeIf { it.isNotEmpty() }?.run {
            CommonUtil.string2Calendar(this)
        } ?: calendar
        // The pair's first and second values become the earliest and latest dates the picker
        // allows.
        val generateStartTimeRangeCalendar = generateStartTimeRangeCalendar()
        startTimePickerView = TimePickerBuilder(this,object : OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View?) {
                // The chosen date is formatted as yyyy-MM-dd, and only the start argument is
                // passed, so the end date stays as it was.
                upDataTime(startTime = TimeUtils.date2String(date,"yyyy-MM-dd"))
            }
        })
            .setRangDate(generateStartTimeRangeCalendar.first,generateStartTimeRangeCalendar.second)
            .setDate(startTime)
            .build()
        startTimePickerView.show()
    }

    fun onSelectEndTime(view : View) {
        KeyboardUtils.hideSoftInput(this)
        val calendar = Calendar.getInstance()
        // Uses the same fallback as the begin picker: the stored end date if it is non-empty,
        // otherwise now.
        val endTime = searchOrderFilterBean.endTime?.takeIf { it.isNotEmpty() }?.run {
            CommonUtil.string2Calendar(this)
        } ?: calendar
        val generateEndTimeRangeCalendar = generateEndTimeRangeCalendar()
        endTimePickerView = TimePickerBuilder(this,object : OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View?) {
                // Only the end argument is given, which leaves the begin date untouched.
                upDataTime(endTime = TimeUtils.date2String(date,"yyyy-MM-dd"))
            }
        })
            .setRangDate(generateEndTimeRangeCalendar.first,generateEndTimeRangeCalendar.second)
            .setDate(endTime)
            .build()
        endTimePickerView.show()
    }

    fun onClearFilter(view: View) {
        // Sends each grid back to its first option.
        statusAdapter.notifyCheck(0)
        travelAdapter.notifyCheck(0)
        sourceAdapter.notifyCheck(0)
        findViewById<EditText>(R.id.etStoreName).text.clear()
        findViewById<EditText>(R.id.etNumbering).text.clear()
        findViewById<EditText>(R.id.etThirdId).text.clear()
        findViewById<TextView>(R.id.tvBeginDate).apply {
            text = ""
        }
        findViewById<TextView>(R.id.tvEndDate).apply {
            text = ""
        }
        // Dates are kept in the bean as well as in the labels, so both must be cleared. The bean's
        // other fields are left alone; onConfirmFilter reads only the dates from it.
        searchOrderFilterBean.beginTime = null
        searchOrderFilterBean.endTime = null
    }

    fun onConfirmFilter(view: View) {
        // A filterId of -1 becomes null, which leaves that criterion unset in the result. Any
        // other id is passed through unchanged.
        val statusId = statusAdapter.getCheckData().filterId.takeIf { it != -1 }
        val travelId = travelAdapter.getCheckData().filterId.takeIf { it != -1 }
        val sourceId = sourceAdapter.getCheckData().filterId.takeIf { it != -1 }
        val beginTime = searchOrderFilterBean.beginTime
        val endTime = searchOrderFilterBean.endTime
        // Text is trimmed and blank input becomes null, so a box holding only spaces sets no
        // criterion.
        val orderNumber = findViewById<EditText>(R.id.etNumbering).text.toString().trim().takeIf { it.isNotEmpty() }
        val orderId = findViewById<EditText>(R.id.etThirdId).text.toString().trim().takeIf { it.isNotEmpty() }
        val storeName = findViewById<EditText>(R.id.etStoreName).text.toString().trim().takeIf { it.isNotEmpty() }
        // A fresh bean is built here and shadows the field. Only the two dates come from the
        // field.
        val searchOrderFilterBean = SearchOrderFilterBean(
            orderState = statusId,
            beginTime = beginTime,
            endTime = endTime,
            srcIndex = orderNumber,
            thirdOrderId = orderId,
            shopName = storeName,
            deliveryState = travelId,
            orderSourceType = sourceId
        )
        // The bean is carried on the obj of the SELECT_TO_ORDER_FILTER_ACTIVITY constant, which
        // apply sets in place just before posting.
        EventBus.getDefault().post(CommonEvent.SELECT_TO_ORDER_FILTER_ACTIVITY.apply { obj = searchOrderFilterBean })
        this.finish()
    }

    /**
     * An empty string is the "not given" default, so each call updates only the side that was
     * passed, label and bean together.
     */
    private fun upDataTime(startTime: String = "",endTime : String = "") {
        if (startTime.isNotEmpty()) {
            findViewById<TextView>(R.id.tvBeginDate).apply {
                text = startTime
                searchOrderFilterBean.beginTime = startTime
            }
        }
        if (endTime.isNotEmpty()) {
            findViewById<TextView>(R.id.tvEndDate).apply {
                text = endTime
                searchOrderFilterBean.endTime = endTime
            }
        }
    }

    /**
     * Because the subscription is sticky, a JUMP_TO_ORDER_FILTER_ACTIVITY event posted before this
     * screen subscribed is still delivered, on the main thread. Any other event, or an obj of
     * another type, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFilterActivityJump(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_ORDER_FILTER_ACTIVITY) {
            if (commonEvent.obj is SearchOrderFilterBean) {
                // Replaces the whole bean, including any dates picked earlier, and then reruns
                // initData.
                searchOrderFilterBean = commonEvent.obj as SearchOrderFilterBean
                initData()
            }
        }
    }

}
