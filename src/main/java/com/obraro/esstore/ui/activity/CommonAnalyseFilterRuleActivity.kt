/*
 * Lets the user set a start date, an end date and a store for an analysis filter, then sends the
 * chosen filter back. The filter bean comes in through a sticky event before the view is built. It
 * is changed in place as date pickers and the store-selection screen report back, and every change
 * goes through updateFilterGoodsBeanThenUpdateUi, which refreshes all three rows. Submitting
 * checks that both dates are set, then passes the bean on and closes the screen. The two range
 * builders limit the date pickers to dates from the start of the year two years back up to today
 * or the other chosen date.
 */
package com.obraro.esstore.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.eventbus.JumpSelectStoreBean
import com.obraro.base.extra.cancelEventDelivery
import com.obraro.base.extra.getOffsetYear
import com.obraro.base.extra.gone
import com.obraro.base.extra.removeStickyEvent
import com.obraro.base.extra.visible
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.JumpUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.eventbus.AnalyseFilterBean
import com.hjq.bar.TitleBar

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonAnalyseFilterRuleActivity : BaseTitleVMActivity<BaseViewModel>(), EventReceiver {
    /**
     * Working filter state that is shown and edited here. It is assigned only by onJumpToThis, so
     * initView throws UninitializedPropertyAccessException if the sticky event has not arrived
     * first.
     */
    internal lateinit var analyseFilterBean: AnalyseFilterBean
    internal lateinit var endTimePickerView: TimePickerView
    /**
     * Assigned only when its row is clicked, and rebuilt on each click, so reading it before the
     * first click throws.
     */
    internal lateinit var startTimePickerView: TimePickerView

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("筛选")
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esstore_activity_common_analyse_filter_rule
    }

    override fun initView() {
        super.initView()
        // The three rows share one item layout: the text input is hidden, and tvExtra becomes a
        // tappable value label with a right arrow.
        findViewById<ViewGroup>(R.id.layoutStartTime).run {
            (findViewById<TextView>(R.id.tvInputItemTitle)).text = "开始日期"
            findViewById<TextView>(R.id.etInputItemInput).gone()
            findViewById<TextView>(R.id.tvExtra).apply {
                visible()
                text = analyseFilterBean.startTime.run {
                    // An empty string means "not chosen yet", so the placeholder 未设置 is shown
                    // instead of a blank label.
                    if (isNotEmpty()){
                        this
                    }else{
                        "未设置"
                    }
                }
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this.context, R.mipmap.esstore_grey_right_arrow),
                    null
                )
                // getDimension returns pixels as a float, and toInt truncates it for the padding
                // setter.
                compoundDrawablePadding = this.resources.getDimension(R.dimen.dp_10).toInt()
            }
        }
        findViewById<ViewGroup>(R.id.layoutEndTime).run {
            (findViewById<TextView>(R.id.tvInputItemTitle)).text = "结束日期"
            findViewById<TextView>(R.id.etInputItemInput).gone()
            findViewById<TextView>(R.id.tvExtra).apply {
                visible()
                text = analyseFilterBean.endTime.run {
                    if (isNotEmpty()){
                        this
                    }else{
                        "未设置"
                    }
                }
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this.context, R.mipmap.esstore_grey_right_arrow),
                    null
                )
                compoundDrawablePadding = this.resources.getDimension(R.dimen.dp_10).toInt()
            }
        }
        findViewById<ViewGroup>(R.id.layoutStore).run {
            (findViewById<TextView>(R.id.tvInputItemTitle)).text = "门店"
            findViewById<TextView>(R.id.etInputItemInput).gone()
            findViewById<TextView>(R.id.tvExtra).apply {
                visible()
                text = analyseFilterBean.store.run {
                    // When isMStore() is true the label reads 默认全部 rather than the bean's store
                    // name.
                    if (isMStore()){
                        "默认全部"
                    }else{
                        commonStoreName
                    }
                }
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this.context, R.mipmap.esstore_grey_right_arrow),
                    null
                )
                compoundDrawablePadding = this.resources.getDimension(R.dimen.dp_10).toInt()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<ViewGroup>(R.id.layoutStore).run {
            findViewById<TextView>(R.id.tvExtra).setOnClickListener {
                // Passes the current store id so the selector can open on it. The result comes
                // back through onSelectStoreActivityReturn.
                JumpUtil.jumpToActivity("/esstore/SelectStoreActivity", CommonEvent.JUMP_TO_SELECT_STORE_ACTIVITY, JumpSelectStoreBean(analyseFilterBean.store.commonStoreId, true))
            }
        }
        findViewById<ViewGroup>(R.id.layoutStartTime).run {
            findViewById<TextView>(R.id.tvExtra).setOnClickListener {
                // The range is rebuilt on each click, so the latest end date caps the start picker
                // and a start after the chosen end cannot be picked.
                val range = generateStartTimeRangeCalendar(analyseFilterBean.endTime)
                // The date is formatted as yyyy-MM-dd, the same pattern the range builders use to
                // parse the stored strings back.
                startTimePickerView = TimePickerBuilder(this@CommonAnalyseFilterRuleActivity, OnTimeSelectListener { date, v ->
                    updateFilterGoodsBeanThenUpdateUi(startTime = TimeUtils.date2String(date, "yyyy-MM-dd"))
                })
                    .setRangDate(range.first, range.second)
                    .setDate(if (analyseFilterBean.startTime.isNotEmpty()) CommonUtil.string2Calendar(analyseFilterBean.startTime) else Calendar.getInstance())
                    .build()
                startTimePickerView.show()
            }
        }
        findViewById<ViewGroup>(R.id.layoutEndTime).run {
            findViewById<TextView>(R.id.tvExtra).setOnClickListener(CommonAnalyseFilterRuleActivityInitEventClosure3(this@CommonAnalyseFilterRuleActivity))
        }
    }

    fun onFilterGoodsAnalyseActivityClick(view: View){
        when(view.id){
            R.id.btSearch->{
                if (checkInput()){
                    // Hands the edited bean back under COMMON_ANALYSE_FILTER_RULE_ACTIVITY_RETURN.
                    // This screen then finishes.
                    JumpUtil.jumpToActivity("/esstore/CommonAnalyseFilterActivity", CommonEvent.COMMON_ANALYSE_FILTER_RULE_ACTIVITY_RETURN, analyseFilterBean)
                    finish()
                }
            }
        }
    }

    /**
     * Checks start before end, so at most one toast shows, naming the first missing date. Date
     * order is not checked here.
     */
    private fun checkInput(): Boolean {
        if(analyseFilterBean.startTime.isEmpty()){
            ToastUtils.showShort("请设置开始时间")
            return false
        }
        if (analyseFilterBean.endTime.isEmpty()){
            ToastUtils.showShort("请设置结束时间")
            return false
        }
        return true
    }

    /**
     * Sticky delivery lets the bean posted before this activity existed still reach it. A null obj
     * or another type makes the cast throw.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJumpToThis(commonEvent: CommonEvent){
        if (commonEvent == CommonEvent.JUMP_TO_COMMON_ANALYSE_FILTER_RULE_ACTIVITY){
            this.analyseFilterBean = commonEvent.obj!! as AnalyseFilterBean
            // Removing the sticky event after reading it keeps a later registration from getting
            // the same bean again.
            commonEvent.removeStickyEvent()
        }
    }

    /**
     * POSTING mode matters because EventBus only allows cancelling delivery from a handler running
     * on the posting thread. Priority 2 gives this handler the event before lower-priority
     * subscribers.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.POSTING, priority = 2)
    fun onSelectStoreActivityReturn(commonEvent: CommonEvent){
        if (commonEvent == CommonEvent.SELECT_STORE_ACTIVITY_RETURN){
            // A return with no obj leaves the store unchanged, but the event is still cancelled
            // below.
            commonEvent.obj?.let {
                updateFilterGoodsBeanThenUpdateUi(store = it as SelectStoreBean)
            }
            commonEvent.cancelEventDelivery()
        }
    }

    /**
     * The empty-string and null defaults mean "leave as is", so one call can change a single
     * field, and a field can never be cleared through this method. For example, passing only
     * startTime "2024-03-05" updates the start date; then all three labels are rewritten from the
     * bean.
     */
    internal fun updateFilterGoodsBeanThenUpdateUi(startTime:String = "", endTime:String = "", store:SelectStoreBean? = null) {
        analyseFilterBean.apply {
            if (startTime.isNotEmpty()) this.startTime = startTime
            if (endTime.isNotEmpty()) this.endTime = endTime
            if(store!=null)this.store = store
        }
        findViewById<ViewGroup>(R.id.layoutStartTime).findViewById<TextView>(R.id.tvExtra).apply {
            text = if(analyseFilterBean.startTime.isNotEmpty()) analyseFilterBean.startTime else "未设置"
        }
        findViewById<ViewGroup>(R.id.layoutEndTime).findViewById<TextView>(R.id.tvExtra).apply {
            text = if(analyseFilterBean.endTime.isNotEmpty()) analyseFilterBean.endTime else "未设置"
        }
        findViewById<ViewGroup>(R.id.layoutStore).findViewById<TextView>(R.id.tvExtra).apply {
            text = if (analyseFilterBean.store.isMStore()) "默认全部" else analyseFilterBean.store.commonStoreName
        }
    }

    // Range starts on January 1st two years back and ends at endTime, or today when endTime is empty
    fun generateStartTimeRangeCalendar(endTime:String = ""): Pair<Calendar, Calendar> {
        // Only year, month and day are set, so this calendar keeps the current time of day.
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.YEAR, startCalendar.getOffsetYear(-2, "yyyy").toInt())
        startCalendar.set(Calendar.MONTH, 0)
        startCalendar.set(Calendar.DAY_OF_MONTH, 1)
        val endCalendar = if (endTime.isNotEmpty()) {
            Calendar.getInstance().also {
                // A parsed yyyy-MM-dd string gives midnight of that day.
                it.time = TimeUtils.string2Date(endTime, "yyyy-MM-dd")
            }
        } else {
            Calendar.getInstance().also {
                // Calendar months are zero-based, hence the minus one: "05" becomes 4, which is
                // May. set(year, month, day) leaves the hour and minute at the current time.
                it.set(TimeUtils.date2String(Date(), "yyyy").toInt(), TimeUtils.date2String(Date(), "MM").toInt() - 1, TimeUtils.date2String(Date(), "dd").toInt())
            }
        }
        return Pair(startCalendar, endCalendar)
    }

    // Range starts at startTime, or January 1st two years back when startTime is empty, and ends today
    fun generateEndTimeRangeCalendar(startTime:String = ""): Pair<Calendar, Calendar> {
        // A chosen start date becomes the lower bound, so the end picker cannot go before it.
        val startCalendar = if (startTime.isNotEmpty()) {
            Calendar.getInstance().also {
                it.time = TimeUtils.string2Date(startTime, "yyyy-MM-dd")
            }
        } else {
            Calendar.getInstance().also {
                it.set(Calendar.YEAR, it.getOffsetYear(-2, "yyyy").toInt())
                it.set(Calendar.MONTH, 0)
                it.set(Calendar.DAY_OF_MONTH, 1)
            }
        }
        // The upper bound is always today, whatever start date was chosen.
        val endCalendar = Calendar.getInstance().also {
            it.set(TimeUtils.date2String(Date(), "yyyy").toInt(), TimeUtils.date2String(Date(), "MM").toInt() - 1, TimeUtils.date2String(Date(), "dd").toInt())
        }
        return Pair(startCalendar, endCalendar)
    }
}
