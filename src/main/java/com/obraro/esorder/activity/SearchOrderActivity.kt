/*
 * Runs an order search screen with two modes: a free-text search in the main search box, and an
 * advanced filter entered in a right-hand drawer. Both modes send requests to
 * SearchOrderViewModel. The two result LiveData streams both end in setSearchData, which rebuilds
 * the CommonOrderAdapter list as a hint row at index 0 followed by orders. The shared
 * isFilterSearch flag sends pull-to-refresh and load-more to either searchData or
 * filterSearchOrder. filterBean holds the last confirmed filter, which the advanced calls reuse.
 * Adapter timing runs only between onResume and onPause.
 */
package com.obraro.esorder.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.base.activity.BaseVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IRvRefreshView
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.CommonUtil
import com.obraro.base.widget.swipelayout.SwipeLayout
import com.obraro.base.widget.swipelayout.SwipeRecyclerViewLayout
import com.obraro.esorder.R
import com.obraro.esorder.adapter.CommonOrderAdapter
import com.obraro.esorder.adapter.FilterRvAdapter
import com.obraro.esorder.bean.OrderInfoWrap
import com.obraro.esorder.bean.OrderListResponseBean
import com.obraro.esorder.bean.SearchOrderFilterBean
import com.obraro.esorder.extra.generateEndTimeRangeCalendar
import com.obraro.esorder.extra.generateStartTimeRangeCalendar
import com.obraro.esorder.extra.initDrawerListener
import com.obraro.esorder.extra.initFilterAdapterEvent
import com.obraro.esorder.extra.initFilterData
import com.obraro.esorder.extra.setFilterViewData
import com.obraro.esorder.fragment.OrderType
import com.obraro.esorder.viewmodel.SearchOrderViewModel

import java.util.Calendar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchOrderActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.drawer
) : BaseVMActivity<SearchOrderViewModel>(), IRvRefreshView, EventReceiver {

    override fun getLayoutId() = layoutId

    /**
     * The three filter adapters are read by onConfirmFilter through getCheckData, where a filterId
     * of -1 means nothing is chosen in that group.
     */
    val statusAdapter = FilterRvAdapter(0) // 状态

    val travelAdapter = FilterRvAdapter(1) // 外送

    val sourceAdapter = FilterRvAdapter(2) // 来源

    /**
     * True only after a drawer filter is confirmed; any edit of the search box sets it back to
     * false, which sends refresh and load-more back to plain text search.
     */
    internal var isFilterSearch = false

    private lateinit var startTimePickerView: TimePickerView

    private lateinit var endTimePickerView: TimePickerView

    internal lateinit var rvAdapter: CommonOrderAdapter

    /**
     * Last confirmed drawer filter; null until onConfirmFilter runs and again after onClearFilter.
     */
    var filterBean: SearchOrderFilterBean? = null

    override fun initView() {
        super.initView()

        rvAdapter = CommonOrderAdapter(OrderType.Reminder)
        val swipe = findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv)
        swipe.setAdapter(rvAdapter)
        swipe.setLayoutManager(LinearLayoutManager(swipe.context))
        // The list starts empty with no-more-data set, so load-more is off until a search returns
        // rows.
        swipe.finishRefreshWithNoMoreData()

        // The store filter is hidden when shopType is 1
        MySharedPreferences.loginUserInfo?.let {
            if (it.shopType == 1) {
                findViewById<TextView>(R.id.tvStoreTitle).gone()
                findViewById<EditText>(R.id.etStoreName).gone()
                findViewById<View>(R.id.viStoreSpace).gone()
            }
        }

        initFilterData()
    }

    /**
     * Grows the header's height and top padding by the status bar height, so its content sits
     * below the status bar while its background extends under it; the method returns null instead
     * of a list of views.
     */
    override fun onSetFullScreenPaddingViews(): List<View>? {
        val statusH = BarUtils.getStatusBarHeight()

        findViewById<ConstraintLayout>(R.id.clSearchHead).apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.height += statusH
            layoutParams = params

            setPadding(paddingLeft, paddingTop + statusH, paddingRight, paddingBottom)
        }
        return null
    }


    override fun initEvent() {
        super.initEvent()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }

        // Hides the keyboard and fills the drawer fields from the current filter before opening
        // the drawer from the right edge.
        findViewById<TextView>(R.id.tvAdvancedFilter).setOnClickListener {
            KeyboardUtils.hideSoftInput(this@SearchOrderActivity)
            setFilterViewData()
            findViewById<DrawerLayout>(R.id.filterDrawer).openDrawer(Gravity.RIGHT)
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A search starts only when the trimmed text has at least 6 characters: with "AB12"
            // the no-data label shows and old rows are dropped, while "AB1234" starts a fresh
            // first-page search.
            override fun afterTextChanged(s: Editable?) {
                isFilterSearch = false

                if (s.toString().trim().isEmpty()) {
                    findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv).finishRefreshWithNoMoreData()
                    findViewById<TextView>(R.id.tvNoData).visible()
                    rvAdapter.data.clear()
                    rvAdapter.notifyDataSetChanged()
                } else if (s.toString().trim().length < 6) {
                    findViewById<TextView>(R.id.tvNoData).visible()
                    // Old results are removed only if there were some, and the list view is hidden
                    // instead of notifying the adapter.
                    if (rvAdapter.data.isNotEmpty()) {
                        rvAdapter.data.clear()
                        findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv).gone()
                    }

                } else {
                    searchData(true)
                }
            }
        }

        findViewById<EditText>(R.id.etSearch).addTextChangedListener(watcher)


        findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv)
            .setOnRefreshAndLoadMoreListener(object : SwipeLayout.OnRefreshAndLoadMoreListener {
                override fun onRefresh() {
                    this@SearchOrderActivity.onRefresh()
                }

                override fun onLoadMore() {
                    this@SearchOrderActivity.onLoadMore()
                }
            })

        rvAdapter.addChildClickViewIds(
            R.id.tvOrderDetail,
            R.id.ivCustomerCall,
            R.id.ivDeliverymanPhone,
            R.id.tvHandleOrder,
            R.id.clSingleNumber,
        )
        // The child-click handler receives both the adapter and this activity, and it handles taps
        // on the five view ids registered above.
        rvAdapter.setOnItemChildClickListener(SearchOrderActivityInitEventInlinedApplyLambda1(rvAdapter, this))

        initFilterAdapterEvent()
        initDrawerListener()
    }

    override fun observer() {
        super.observer()
        // Plain and advanced results share one rendering path, so the list is built the same way
        // in both modes.
        viewModel.orderListResponseLiveData
            .observe(this) {
                setSearchData(it)
            }

        viewModel.orderAdvancedResponseLiveData
            .observe(this) {
                setSearchData(it)
            }

        viewModel.isHandleOrderSuccessLiveData.observe(this) {
            // The emitted value is an adapter position. Position 0 is skipped because after a
            // refresh it holds the hint row, not an OrderInfoWrap. For a handled order at position
            // 3, its orderInfo flag becomes 1 and only that row is rebound.
            if (it != 0) {

                (rvAdapter.data[it] as OrderInfoWrap).orderInfo?.apply {
                    flag = 1
                }
                rvAdapter.notifyItemChanged(it)
            }
        }
    }

    override fun onGetSwipeView(): SwipeLayout = findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv)

    /**
     * Pull-to-refresh and load-more follow the current mode, so paging after a confirmed filter
     * keeps requesting filtered pages.
     */
    override fun onRefresh() {
        if (isFilterSearch) filterSearchOrder(true) else
            searchData(true)
    }

    override fun onLoadMore() {
        if (isFilterSearch) filterSearchOrder(false) else
            searchData(false)
    }

    /**
     * Repeats the watcher's empty and under-6-character checks, because pull-to-refresh can call
     * this method directly; in those cases it only ends the refresh with no more data.
     */
    private fun searchData(isRefreshOrLoadMore: Boolean) {
        if (findViewById<EditText>(R.id.etSearch).text
                .toString().trim().isEmpty()
        ) {
            findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv)
                .finishRefreshWithNoMoreData()
            return
        }

        if (findViewById<EditText>(R.id.etSearch).text
                .toString().trim().length < 6
        ) {
            findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv)
                .finishRefreshWithNoMoreData()
            return
        }

        viewModel.searchOrder(
            isRefreshOrLoadMore,
            findViewById<EditText>(R.id.etSearch)
                .text.toString().trim()
        )
    }

    private fun filterSearchOrder(isRefreshOrLoadMore: Boolean) {
        // Does nothing while no filter has been confirmed.
        if (filterBean != null) {
            viewModel.advancedSearchOrder(
                isRefreshOrLoadMore,
                filterBean!!.shopName,
                filterBean!!.orderState,
                filterBean!!.deliveryState,
                filterBean!!.orderSourceType,
                thirdId = filterBean!!.thirdOrderId,
                beginAt = filterBean!!.beginTime,
                endAt = filterBean!!.endTime,
                srcIndex = filterBean!!.srcIndex
            )
        }
    }

    private fun setSearchData(pair: Pair<Boolean, OrderListResponseBean>) {
        // A true first value means a first page: the list is cleared and starts with a hint row.
        // That row carries the filter's begin and end dates, which are null outside filter mode,
        // and the total row count.
        if (pair.first) {
            rvAdapter.data.clear()
            rvAdapter.data.add(
                CommonOrderAdapter.OrderSearchHintBean(
                    if (isFilterSearch) filterBean!!.beginTime else null,
                    if (isFilterSearch) filterBean!!.endTime else null,
                    pair.second.pageInfo.sumRows
                )
            )
        }


        // An empty first page also removes the hint row and swaps the list for the no-data label;
        // an empty later page leaves the rows already shown untouched.
        if (pair.second.orderList.isNullOrEmpty()) {
            if (pair.first) {
                rvAdapter.data.clear()
                findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv)
                    .gone()
                findViewById<TextView>(R.id.tvNoData)
                    .visible()
            }
        } else {
            findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv)
                .visible()
            findViewById<TextView>(R.id.tvNoData)
                .gone()
            // Any page that has orders turns load-more back on before its rows are appended.
            findViewById<SwipeRecyclerViewLayout>(R.id.swipeRv)
                .resetNoMoreData()
            rvAdapter.data.addAll(pair.second.orderList)
        }

        rvAdapter.notifyDataSetChanged()
        // Passes sumRows + 1 because, once every page is loaded, the list holds the hint row plus
        // all orders: with sumRows 25 the full list has 26 items.
        finishRvRefreshOrLoadMore(pair.first, pair.second.pageInfo.sumRows + 1)
    }


    fun onSelectBeginTime(view: View) {
        KeyboardUtils.hideSoftInput(this@SearchOrderActivity)
        // The selectable range comes from generateStartTimeRangeCalendar. The picker opens on the
        // date already in the begin label, or today when that label is blank, and writes the
        // chosen date back as yyyy-MM-dd.
        val rangeCalendar = generateStartTimeRangeCalendar()
        val tempStartPicker = TimePickerBuilder(this) { date, _ ->
            upDataTime(startTime = TimeUtils.date2String(date, "yyyy-MM-dd"))
        }.setRangDate(rangeCalendar.first, rangeCalendar.second)

        startTimePickerView = tempStartPicker
            .setDate(
                if (findViewById<TextView>(R.id.tvBeginDate).text.isNotBlank())
                    CommonUtil.string2Calendar(findViewById<TextView>(R.id.tvBeginDate).text.trim().toString())
                else Calendar.getInstance()
            ).build()
        startTimePickerView.show()
    }

    fun onSelectEndTime(view: View) {
        KeyboardUtils.hideSoftInput(this)
        // Works like the begin picker, but it is bounded by the end-date range and writes to the
        // end label.
        val rangeCalendar = generateEndTimeRangeCalendar()
        val tempEndPicker = TimePickerBuilder(this) { date, _ ->
            upDataTime(endTime = TimeUtils.date2String(date, "yyyy-MM-dd"))
        }.setRangDate(rangeCalendar.first, rangeCalendar.second)
        endTimePickerView = tempEndPicker
            .setDate(
                if (findViewById<TextView>(R.id.tvEndDate).text.isNotBlank())
                    CommonUtil.string2Calendar(findViewById<TextView>(R.id.tvEndDate).text.trim().toString())
                else Calendar.getInstance()
            ).build()
        endTimePickerView.show()
    }

    /**
     * An empty default means "leave unchanged", so each picker callback updates only its own
     * label.
     */
    private fun upDataTime(startTime: String = "", endTime: String = "") {
        if (startTime.isNotEmpty()) {
            findViewById<TextView>(R.id.tvBeginDate)
                .text = startTime
        }
        if (endTime.isNotEmpty()) {
            findViewById<TextView>(R.id.tvEndDate)
                .text = endTime
        }
    }

    fun onConfirmFilter(view: View) {
        // A filterId of -1 means no selection in that group and is sent as null, while the date
        // labels are kept as trimmed strings even when empty.
        val state = if (statusAdapter.getCheckData().filterId != -1) {
            statusAdapter.getCheckData().filterId
        } else null

        val deliveryState = if (travelAdapter.getCheckData().filterId != -1) {
            travelAdapter.getCheckData().filterId
        } else null

        val orderSourceType = if (sourceAdapter.getCheckData().filterId != -1) {
            sourceAdapter.getCheckData().filterId
        } else null

        val beginTime = findViewById<TextView>(R.id.tvBeginDate).text.trim().toString()
        val endTime = findViewById<TextView>(R.id.tvEndDate).text.trim().toString()
        // Blank serial-number, third-party id and store-name fields become null, so they are left
        // out of the filter.
        val orderSerialNum =
            if (findViewById<EditText>(R.id.etNumbering).text.toString().trim().isEmpty()) null
            else findViewById<EditText>(R.id.etNumbering).text.toString().trim()

        val thirdOrderId =
            if (findViewById<EditText>(R.id.etThirdId).text.toString().trim().isEmpty()) null
            else findViewById<EditText>(R.id.etThirdId).text.toString().trim()

        val shopName =
            if (findViewById<EditText>(R.id.etStoreName).text.toString().trim().isNotEmpty()) {
                findViewById<EditText>(R.id.etStoreName).text.toString().trim()
            } else null

        filterBean = SearchOrderFilterBean(
            orderState = state,
            deliveryState = deliveryState,
            orderSourceType = orderSourceType,
            thirdOrderId = thirdOrderId,
            srcIndex = orderSerialNum,
            beginTime = beginTime,
            endTime = endTime,
            shopName = shopName
        )
        // Clearing the search box fires the watcher, which resets isFilterSearch and empties the
        // list. The flag must be set after this line, or the filter mode would be lost before the
        // search runs.
        findViewById<EditText>(R.id.etSearch).text.clear()
        isFilterSearch = true
        filterSearchOrder(true)
        findViewById<DrawerLayout>(R.id.filterDrawer).closeDrawer(Gravity.RIGHT)


    }

    /**
     * Resets the drawer fields to match the cleared filter, without running a new search or
     * leaving filter mode.
     */
    fun onClearFilter(view: View) {
        filterBean = null
        setFilterViewData()
    }

    override fun onResume() {
        super.onResume()
        // The adapter's timing runs only while the screen is in the foreground and is stopped
        // again in onPause.
        rvAdapter.startTiming()
    }

    override fun onPause() {
        super.onPause()
        rvAdapter.stopTiming()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToThis(commonEvent: CommonEvent) {

    }
}
