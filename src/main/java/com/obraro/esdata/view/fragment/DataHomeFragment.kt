/*
 * Renders the data home screen, a swipe-to-refresh page of sales figures and charts for the
 * logged-in shop. Views and charts are set up first, then a refresh asks the view model for
 * several statistics at once. Each answer arrives on its own LiveData, and its observer fills its
 * part of the screen and ends the refresh. The stored user's shopType decides which panels are
 * shown and whether area ranking is requested. Error messages and missing user rights switch the
 * main root to a load-failed view, and tapping that view retries.
 */
package com.obraro.esdata.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.obraro.base.app.BaseApp
import com.obraro.base.base.fragment.BaseVMFragment
import com.obraro.base.base.ifa.ILoadFailed
import com.obraro.base.base.ifa.IRefreshView
import com.obraro.base.entities.UserInfo
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.conversionDate
import com.obraro.base.extra.getOffsetDate
import com.obraro.base.extra.postEvent
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.widget.swipelayout.SwipeLayout
import com.obraro.esdata.R
import com.obraro.esdata.bean.DataBusinessBean
import com.obraro.esdata.bean.DataStoreBean
import com.obraro.esdata.extra.initOrderSourceRecycler
import com.obraro.esdata.extra.initOrderSourceRealChart
import com.obraro.esdata.extra.initAlesVolume
import com.obraro.esdata.extra.initOrderTrendChart
import com.obraro.esdata.extra.initCityTopChart
import com.obraro.esdata.extra.initOrderDistributedChart
import com.obraro.esdata.extra.initOrderValueChart
import com.obraro.esdata.extra.setOrderDistributedChart
import com.obraro.esdata.extra.setOrderValueChart
import com.obraro.esdata.extra.setOrderTrendChart
import com.obraro.esdata.extra.setCityTopData
import com.obraro.esdata.logic.viewmodel.DataHomeViewModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.hjq.bar.TitleBar
import java.text.DecimalFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * <h1>数据--<数据首页面/h1>
 */
class DataHomeFragment : BaseVMFragment<DataHomeViewModel>(),
    IRefreshView, ILoadFailed {

    override var useLazyMode = true//默认懒加载

    override fun getLayoutId(): Int = R.layout.esdata_fragment_data_home

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class builds the view from getLayoutId; the scrolling content layout is then
        // placed inside the swipe container, so every later lookup of content ids such as the
        // charts depends on this step.
        val v = super.onCreateView(inflater, container, savedInstanceState)
        v?.findViewById<SwipeLayout>(R.id.swipeContent)
            ?.apply {
                setContentView(R.layout.esdata_layout_data_home_content)
            }
        return v
    }

    /**
     * 假如有无需沉浸的布局控件,加入适配
     */
    override fun onSetFullScreenPaddingViews(): MutableList<View> =
        mutableListOf(
            requireView().findViewById(R.id.titlebar) as TitleBar,
        )

    override fun initView() {
        super.initView()

        // The charts are only configured here; their data is filled later by the matching set
        // calls in the observers.
        initOrderDistributedChart()
        initOrderTrendChart()
        initCityTopChart()
        initOrderValueChart()
        initOrderSourceRealChart()

        // Shows the current time as month-day hour:minute, and onResume sets it again.
        requireView().findViewById<TextView>(R.id.tvHomeDay)
            .text = Date().conversionDate(
            "MM-dd HH:mm"
        )

        // A shopType of 0 shows the income tip, the income value and the city ranking, and hides
        // the order value and sales volume panels; any other shopType does the reverse. With no
        // stored user, the layout's own visibilities stay in place.
        lifecycleScope.launch(Dispatchers.Main) {
            val userInfo = MySharedPreferences.getLoginUserInfo()
            if (userInfo != null) {
                if (userInfo.shopType == 0) {
                    requireView().findViewById<TextView>(R.id.tv_home_price_income_tips).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_home_price_income).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_order_value).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.clAlesVolume).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_city_top).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_home_price_income_tips).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.tv_home_price_income).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_order_value).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.clAlesVolume).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_city_top).visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * The first data load goes through manualRefresh, and the retry click on the failure view also
     * reaches it through initData.
     */
    override fun initData() {
        super.initData()
        manualRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        requireView().findViewById<SwipeLayout>(R.id.swipeContent)
            .setOnRefreshAndLoadMoreListener(object : SwipeLayout.OnRefreshAndLoadMoreListener {
                override fun onRefresh() {
                    this@DataHomeFragment.onRefresh()
                }
            })

        // The yesterday button maps to 0, and every other choice maps to 3, before being passed to
        // the view model.
        requireView().findViewById<RadioGroup>(R.id.dayRadioGroup).setOnCheckedChangeListener { _, checkedId ->
            viewModel.loadChannelStatistics(
                when (checkedId) {
                    R.id.rb_order_source_yesterday -> 0
                    else -> 3
                }
            )
        }

        // Any unlisted button, including the default selection, falls to 1.
        requireView().findViewById<RadioGroup>(R.id.nearlyDayRadioGroup).setOnCheckedChangeListener { _, checkedId ->
            viewModel.loadGrowRateStatistic(
                when (checkedId) {
                    R.id.rb_nearly_1_month -> 2//近一个月
                    R.id.rb_nearly_3_month -> 4//近三个月
                    R.id.rb_nearly_6_month -> 5//半年
                    else -> 1//近7天
                }
            )
        }

        // The handler is bound to this fragment; the channel observer enables the label only when
        // channel data is present.
        requireView().findViewById<TextView>(R.id.tv_order_scale_tips).onClick(
            handler = DataHomeFragmentInitEventClosure4(this)
        )

        // Any touch on the scroll view clears the highlighted points on all four charts, so a
        // tooltip does not stay open while the page moves.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    requireView().findViewById<LineChart>(R.id.chart_order_value).highlightValue(
                        null,
                        true
                    )
                    requireView().findViewById<LineChart>(R.id.chart_order_trend).highlightValue(
                        null,
                        true
                    )
                    requireView().findViewById<BarChart>(R.id.chart_city_top).highlightValue(
                        null,
                        true
                    )
                    requireView().findViewById<PieChart>(R.id.chart_order_source_real).highlightValue(
                        null,
                        true
                    )
                    // Returning false leaves the event unconsumed, so the scroll view still
                    // scrolls normally.
                    return false
                }
            })
    }

    /**
     * One refresh starts several requests, and each observer calls finishRefresh, so the indicator
     * stops when any response arrives, not only when the last one does.
     */
    override fun observer() {
        viewModel.statisticsLiveData.observe(this@DataHomeFragment, Observer { bean ->
            when (bean) {
                is DataStoreBean -> {
                    // The list is read newest last. With three entries, index 2 fills the income,
                    // customer price and distribution chart, and index 1 fills the income field
                    // that only shopType 0 shows.
                    if (bean.chainShopDayInfo != null && bean.chainShopDayInfo.size > 0) {
                        val info = bean.chainShopDayInfo[bean.chainShopDayInfo.size - 1]
                        requireView().findViewById<TextView>(R.id.tvOperatingIncome).text =
                            "¥ ${info.money}"
                        // A zero count is shown as "¥ 0" without dividing. Otherwise the quotient
                        // money / count is converted to Float and printed with two decimals.
                        if (info.count == 0) {
                            requireView().findViewById<TextView>(R.id.tvCustomerPrice).text =
                                "¥ 0"
                        } else {
                            requireView().findViewById<TextView>(R.id.tvCustomerPrice).text =
                                "¥ ${
                                    DecimalFormat("#.00").format(
                                        ((info.money / info.count)).toFloat()
                                    )
                                }"
                        }
                        // With only one entry, the income field keeps whatever text it had before.
                        if (bean.chainShopDayInfo.size > 1) {
                            requireView().findViewById<TextView>(R.id.tv_home_price_income).text =
                                "¥ ${bean.chainShopDayInfo[bean.chainShopDayInfo.size - 2].money}"
                        }
                        setOrderDistributedChart(bean.chainShopDayInfo[bean.chainShopDayInfo.size - 1])
                    }
                }
                is DataBusinessBean -> {
                    if (bean.shopDayInfo != null && bean.shopDayInfo.size > 0) {
                        val info = bean.shopDayInfo[bean.shopDayInfo.size - 1]
                        requireView().findViewById<TextView>(R.id.tvOperatingIncome).text =
                            "¥ ${info.money}"
                        if (info.count == 0) {
                            requireView().findViewById<TextView>(R.id.tvCustomerPrice).text =
                                "¥ 0"
                        } else {
                            requireView().findViewById<TextView>(R.id.tvCustomerPrice).text =
                                "¥ ${
                                    DecimalFormat("#.00").format(
                                        ((info.money / info.count)).toFloat()
                                    )
                                }"
                        }
                        if (bean.shopDayInfo.size > 1) {
                            requireView().findViewById<TextView>(R.id.tv_home_price_income).text =
                                "¥ ${bean.shopDayInfo[bean.shopDayInfo.size - 2].money}"
                        }
                        setOrderDistributedChart(bean.shopDayInfo[bean.shopDayInfo.size - 1])
                    }
                    // The order value chart is updated for a business bean even when its day list
                    // is null or empty.
                    setOrderValueChart(bean)
                }
            }
            // Reached for every bean type, including types neither branch handles.
            finishRefresh()
        })

        viewModel.areaMoneyLiveData.observe(this@DataHomeFragment, Observer { bean ->
            setCityTopData(bean)
            finishRefresh()
        })

        viewModel.channelLiveData.observe(this@DataHomeFragment, Observer { bean ->
            requireView().findViewById<TextView>(R.id.tv_order_scale_tips).isEnabled =
                !(bean.channelStatistics == null || bean.channelStatistics.isEmpty())
            initOrderSourceRecycler(bean)
            finishRefresh()
        })

        viewModel.productSaleSortLiveData.observe(this@DataHomeFragment, Observer { bean ->
            initAlesVolume(bean)
            finishRefresh()
        })

        viewModel.growRateLiveData.observe(this@DataHomeFragment, Observer { bean ->
            requireView().findViewById<TextView>(R.id.tv_date).text = bean.date
            requireView().findViewById<TextView>(R.id.tv_turnover).text =
                "￥${bean.saleMoney}"
            requireView().findViewById<TextView>(R.id.tv_increase).text =
                "${bean.saleRate}%"
            setOrderTrendChart(bean)

            finishRefresh()
        })
        // Receiving the rights marks the main root as loaded again, then posts the update event
        // with the bean in obj and currentItem set to 0.
        viewModel.userRightsResponseLiveData.observe(this@DataHomeFragment, Observer { bean ->
            setViewLoadSucc(requireView().findViewById<LinearLayout>(R.id.layoutMainRoot))
            postEvent(
                CommonEvent.UPDATE_USER_AUTHORITY.apply {
                    obj = bean
                    currentItem = 0
                }
            )
        })
        // The failure view is shown only while no right ids are held, so a failed statistics
        // request alone does not hide a page the user is already allowed to see.
        viewModel.messageLiveData.observe(this@DataHomeFragment, Observer { bean ->
            if (BaseApp.rightIdsList.isNullOrEmpty()) {
                //出错，同时未拿到权限数据
                if (bean.stateCode == -1) {
                    // A stateCode of -1 shows the response's own message, and any other code uses
                    // the base class's default text.
                    setViewLoadFailed(
                        requireView().findViewById<LinearLayout>(R.id.layoutMainRoot),
                        bean.stateMsg
                    )
                } else {
                    setViewLoadFailed(
                        requireView().findViewById<LinearLayout>(R.id.layoutMainRoot)
                    )
                }
            }
        })
    }

    /**
     * Nothing is requested when no user is stored, and then no observer fires to end the refresh.
     */
    override fun onRefresh() {
        lifecycleScope.launch(Dispatchers.Main) {
            val userInfo: UserInfo? = MySharedPreferences.getLoginUserInfo()
            if (userInfo != null) {
                // Area money is requested only for shopType 0, which matches the shop type that
                // shows the city ranking panel. The other four requests are made for every user.
                viewModel.loadHomeData()
                if (userInfo.shopType == 0) {
                    viewModel.loadChainShopAreaMoney()
                }
                viewModel.loadChannelStatistics()
                viewModel.loadGrowRateStatistic()
                // The start and end dates are both getOffsetDate(0), so the sales ranking covers a
                // single day.
                viewModel.getProductSaleSort(
                    3,
                    userInfo.getOffsetDate(0),
                    userInfo.getOffsetDate(0)
                )
            }
        }
    }

    /**
     * The body is empty, and the swipe listener registered in initEvent does not forward load
     * more.
     */
    @Deprecated("未开启该功能")
    override fun onLoadMore() {

    }

    /**
     * The timestamp set in initView would otherwise show the time of first creation.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.tvHomeDay).text = Date().conversionDate(
            "MM-dd HH:mm"
        )
    }

    /**
     * The base class uses this container for its refresh handling, so the id must match the one
     * filled in onCreateView.
     */
    override fun onGetSwipeView(): SwipeLayout =
        requireView().findViewById(R.id.swipeContent) as SwipeLayout

    /**
     * The failure text is the given message followed by a prompt to tap to refresh.
     */
    override fun onSetLoadFailedViewEvent(loadFailedView: View, errorMsg: String) {
        loadFailedView.findViewById<TextView>(R.id.tvFailed).text =
            "$errorMsg，点击刷新"
        loadFailedView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The rights are fetched again only while the list is still empty. The statistics
                // are reloaded through initData in every case.
                if (BaseApp.rightIdsList.isNullOrEmpty()) {
                    viewModel.getUserOwedRights()
                }
                initData()
            }
        })
    }
}
