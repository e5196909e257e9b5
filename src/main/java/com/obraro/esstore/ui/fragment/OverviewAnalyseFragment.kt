/*
 * Shows a sales overview board: three summary tiles (turnover, deal order count, invalid order
 * count) with their change against the previous period, a business chart and an order-source
 * chart. onRefresh picks the store and time range, either from the login info or, for custom
 * dates, from the filter bean. It then asks the view model for business-board and order-source
 * data. Each observer routes its response to one of the overloaded updateUi methods and ends the
 * pull-to-refresh. initView must run before an order-source response arrives, because it creates
 * the chart wrapper that response uses.
 */
package com.obraro.esstore.ui.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.obraro.base.app.constants.AppConstants
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IMainAndSubStoreView
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.OrderSourceResponseBean
import com.obraro.esstore.logic.entities.http.SaleBoardResponseBean
import com.obraro.esstore.logic.viewmodel.OverviewAnalyseViewModel
import com.obraro.esstore.ui.enum_.ChartType
import com.obraro.esstore.ui.fragment.base.BaseAnalyseFragment
import com.obraro.esstore.ui.widget.chart.BusinessBoardChartView
import com.obraro.esstore.ui.widget.chart.OrderSourceBoardChartView
import com.obraro.esstore.ui.widget.chart.StoreBoardChartView
import com.obraro.esstore.ui.widget.chart.viewpager2chart.ViewPager2CombineChart
import com.github.mikephil.charting.charts.BarChart
import java.math.BigDecimal
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * <pre>
 * @Description :  经营概算Fragment
 * </pre>
 */
class OverviewAnalyseFragment(dateStatisticType: AppConstants.DateStatisticType? = null) : BaseAnalyseFragment<OverviewAnalyseViewModel>(dateStatisticType),IMainAndSubStoreView {

    /**
     * Values for stateType, which requestMShopBoard forwards to getMShopBoardStatistic.
     */
    companion object {
        const val STATE_TYPE_BUSINESS_TOP = 1
        const val STATE_TYPE_BUSINESS_TOP_CITY_TOP = 2
        const val STATE_TYPE_BUSINESS_TOP_AREA_TOP = 3
    }

    /**
     * Built in initView only when context is non-null; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderSourceChartView: OrderSourceBoardChartView

    /**
     * Mutable and read on every requestMShopBoard call, so changing it affects only later
     * requests.
     */
    var stateType = STATE_TYPE_BUSINESS_TOP

    /**
     * Both factories wrap this fragment, so the returned modules act on this instance.
     */
    override fun createMainStoreModule(): IInitModule {
        return OverviewAnalyseFragmentCreateMainStoreModuleClosure(this)
    }

    override fun createSubStoreModule(): IInitModule {
        return OverviewAnalyseFragmentCreateSubStoreModuleClosure(this)
    }

    override fun onSetRealContentView() = R.layout.esstore_fragment_overview_analyse

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initView() {
        super.initView()

        // Comparison label shown under each tile, one per date type; for example, LastDay gives
        // 较昨日.
        val strDateTypePrefix = when (dateStatisticType) {
            AppConstants.DateStatisticType.LastDay -> {
                "较昨日"
            }
            AppConstants.DateStatisticType.Last7Day -> {
                "较前7天"
            }
            AppConstants.DateStatisticType.Last30Day -> {
                "较前30天"
            }
            AppConstants.DateStatisticType.CustomDate -> {
                "较上一周期"
            }
        }
        // Only titles and labels are set here, because values are still null; updateUi fills in
        // numbers and rates later through the same method.
        setBoardItemView(
            requireView().findViewById(R.id.layoutTurnover),
            "成交营业额" ,
            strDateTypePrefix,
            null ,
            "￥"
        )
        setBoardItemView(
            requireView().findViewById(R.id.layoutDealOrderNum),
            "成交订单量",
            strDateTypePrefix,
        )
        setBoardItemView(
            requireView().findViewById(R.id.layoutInvalidOrderNum),
            "失效订单"  ,
            strDateTypePrefix,
        )

        // getView()!! is asserted because initView runs once the content view exists; the context
        // check alone guards construction.
        context?.let {
            orderSourceChartView = OrderSourceBoardChartView(getView()!!.findViewById(R.id.chartOrderSource)).Builder().build()
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Switches the business chart between total and growth-rate display; any other checked id
        // is ignored.
        requireView().findViewById<RadioGroup>(R.id.rgCondition).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup?, id: Int) {
                when (id) {
                    R.id.rb_sum_of_business -> { requireView().findViewById<BusinessBoardChartView>(R.id.chartBussinessBoard).seeChartType(ChartType.SUM_OF_BUSINESS) }
                    R.id.rb_growth_rate -> { requireView().findViewById<BusinessBoardChartView>(R.id.chartBussinessBoard).seeChartType(ChartType.GROWTH_RATE) }
                }
            }
        })

        // Any touch on the scroll area clears highlights on all four charts. Returning false
        // leaves the event unconsumed, so scrolling still works.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, ev: MotionEvent?): Boolean {
                requireView().findViewById<ViewPager2CombineChart>(R.id.chartTurnover).highlightValue(null , true)
                requireView().findViewById<StoreBoardChartView>(R.id.chartTop10).highlightValue(null , true)
                requireView().findViewById<StoreBoardChartView>(R.id.chartBottom10).highlightValue(null , true)
                requireView().findViewById<BarChart>(R.id.chartOrderSource).highlightValue(null , true)
                return false
            }
        })
    }

    override fun observer() {
        super.observer()

        // Both observers call finishRefresh, so the refresh indicator stops on whichever response
        // arrives first.
        viewModel.businessBoardResponseLiveData.observe(this, {
            updateUi(it)
            // 完成刷新
            swipeContentView.finishRefresh()
        })

        viewModel.orderSourceResponseLiveData.observe(this, {
            updateUi(it)
            // 完成刷新
            swipeContentView.finishRefresh()
        })
    }

    /**
     * Left empty: this board has no paging.
     */
    override fun onLoadMore() {
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi(saleBoardResponseBean: SaleBoardResponseBean) {
        // Commas are stripped before parsing, so "1,234.5" becomes 1234.5. A non-numeric rate
        // string makes the BigDecimal constructor throw NumberFormatException.
        setBoardItemView(
            requireView().findViewById(R.id.layoutTurnover),
            mValue = saleBoardResponseBean.totalSale,
            mValueUnit = "￥" ,
            mBottomValue = BigDecimal(saleBoardResponseBean.addSaleRate.replace("," , ""))
        )
        setBoardItemView(
            requireView().findViewById(R.id.layoutDealOrderNum),
            mValue = BigDecimal.valueOf(saleBoardResponseBean.totalCount.toLong()),
            mBottomValue =  BigDecimal(saleBoardResponseBean.addCountRate.replace("," , ""))
        )
        setBoardItemView(
            requireView().findViewById(R.id.layoutInvalidOrderNum),
            mValue = BigDecimal.valueOf(saleBoardResponseBean.totalCloseCount.toLong()),
            mBottomValue =  BigDecimal(saleBoardResponseBean.addCloseCountRate.replace("," , ""))
        )
        // Passes the per-day data straight to the business chart for the currently selected chart
        // type.
        requireView().findViewById<BusinessBoardChartView>(R.id.chartBussinessBoard).show(saleBoardResponseBean.dayInfo)
    }

    private fun updateUi(orderSourceResponseBean: OrderSourceResponseBean) {

        // The label is hidden when the channel list is null or empty, but the chart is still given
        // that list.
        requireView().findViewById<TextView>(R.id.t_single).visibility = if (orderSourceResponseBean.channelStatistics.isNullOrEmpty()) View.GONE else View.VISIBLE
        orderSourceChartView.show(orderSourceResponseBean.channelStatistics)
    }

    /**
     * Every argument after itemView is optional, and each null leaves its view untouched. Callers
     * can therefore set titles once and update only numbers later.
     */
    fun setBoardItemView(
        itemView: View,
        mTitle: String? = null,
        mValueTitle: String? = null,
        mValue: BigDecimal? = null,
        mValueUnit: String? = null,
        mBottomValue: BigDecimal? = null,
        @DrawableRes back:Int? = null ){

        mTitle?.let { itemView.findViewById<TextView>(R.id.tvBoardTitle).text = it }
        mValueTitle?.let { itemView.findViewById<TextView>(R.id.tvBoardBottomTitle).text = it }

        mValue?.let { itemView.findViewById<TextView>(R.id.tvBoardNum).run {
            // The unit is prefixed when given: "￥" with 12.50 shows "￥12.50". Without a unit, the
            // plain toString is used.
            text = mValueUnit?.let { "$it$mValue" }?: run { mValue.toString() }
        } }
         // The sign picks the arrow icon, and negative rates are shown as their absolute value.
         // For example, -0.15 gets icon_x and is formatted from 0.15. compareTo ignores scale, so
         // 0.00 reaches the zero branch.
         mBottomValue?.let {  itemView.findViewById<TextView>(R.id.tvBoardBottomNum).run {
             when {
                 it > BigDecimal.ZERO -> {
                     setCompoundDrawablesWithIntrinsicBounds(ResUtil.getDrawable(R.mipmap.icon_s) , null , null, null)
                     text = CommonUtil.doubleToPerCentStr(it.toDouble(), 2)
                 }
                 it < BigDecimal.ZERO -> {
                     setCompoundDrawablesWithIntrinsicBounds(ResUtil.getDrawable(R.mipmap.icon_x) , null , null, null)
                     text = CommonUtil.doubleToPerCentStr(abs(it.toDouble()), 2)
                 }
                 else -> {
                     // Zero clears any arrow left over from an earlier update.
                     setCompoundDrawablesWithIntrinsicBounds(null , null , null, null)
                     // Only zero reaches this branch, so it prints "0%".
                     text = "${it.toInt()}%"
                 }
             }
        } }
        // Background is replaced only when a drawable resource is passed.
        back?.let { itemView.background = ResUtil.getDrawable(it) }
    }

    /**
     * Returns silently when nobody is logged in. cityId defaults to 0 when the caller gives none.
     */
    fun requestMShopBoard(isFilter: Boolean, cityId: Int = 0) {
        val loginUserInfo = MySharedPreferences.getLoginUserInfo() ?: return
        if (isFilter) {
            // Filter mode uses the filter bean's store and time range, and stops quietly if there
            // is no filter bean.
            with(getAnalyseFilterBeanWhenFilterActivity() ?: return) {
                viewModel.getMShopBoardStatistic(store.commonStoreId,
                    store.getCommonStoreType(),
                    dateStatisticType,
                    startTime,
                    endTime,
                    stateType, cityId)
            }
        } else {
            // Without a filter, the logged-in shop is used and start/end times keep the view
            // model's defaults.
            with(loginUserInfo) {
                viewModel.getMShopBoardStatistic(shopId,
                    shopType,
                    dateStatisticType,
                    stateType = stateType, cityId = cityId)
            }
        }
    }

    override fun onRefresh() {

        // Runs in lifecycleScope, so the launch is cancelled with the fragment's lifecycle. With
        // no login info nothing is requested and finishRefresh is never reached.
        lifecycleScope.launch {
            MySharedPreferences.getLoginUserInfo()?.let {

                // Only custom dates need an explicit range from the filter bean; preset periods
                // let the view model derive it.
                val isCustomDate = dateStatisticType == AppConstants.DateStatisticType.CustomDate

                if (isCustomDate) {

                    // With no filter bean neither request is made, so the refresh indicator is
                    // left running.
                    getAnalyseFilterBeanWhenFilterActivity()?.let { analyseFilterBean ->


                        viewModel.getBusinessBoardData(analyseFilterBean.store.commonStoreId,
                            analyseFilterBean.store.getCommonStoreType(),
                            dateStatisticType,
                            analyseFilterBean.startTime,
                            analyseFilterBean.endTime)
                        // Uses the same store and range as the business request, so both boards
                        // describe the same period.
                        viewModel.getOrderSource(analyseFilterBean.store.commonStoreId,
                            analyseFilterBean.store.getCommonStoreType(),
                            dateStatisticType,
                            analyseFilterBean.startTime,
                            analyseFilterBean.endTime)

                    }
                } else {

                    // Preset periods query the logged-in shop; both calls share shopId, shopType
                    // and dateStatisticType.
                    viewModel.getBusinessBoardData(
                        it.shopId, it.shopType,
                        dateStatisticType
                    )
                    viewModel.getOrderSource(
                        it.shopId, it.shopType,
                        dateStatisticType
                    )
                }
            }

        }

    }
}
