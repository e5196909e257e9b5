/*
 * Shows a goods sales analysis page with two summary boards (sales amount and item count, each
 * with a change rate), a line chart of daily product data, and two product ranking lists.
 * onRefresh launches a coroutine that asks the view model for statistics and for the sales
 * ranking, taking the store from the date filter or from the logged-in user. Each LiveData
 * observer passes only its own bean to updateUi, so each emission redraws only its half of the
 * page. The lateinit chart and adapters are created in initView, so initView must run before any
 * observer emission reaches updateUi.
 */
package com.obraro.esstore.ui.fragment

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.app.constants.AppConstants
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.CommonUtil
import com.obraro.base.widget.viewpager2.ViewPager2NestedScrollView
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ProductDayInfo
import com.obraro.esstore.logic.entities.http.ProductSortResponseBean
import com.obraro.esstore.logic.entities.http.ProductStatisticsResponseBean
import com.obraro.esstore.logic.viewmodel.GoodsAnalyseViewModel
import com.obraro.esstore.ui.adapter.GoodsSaleTopSortRvAdapter
import com.obraro.esstore.ui.fragment.base.BaseAnalyseFragment
import com.obraro.esstore.ui.widget.chart.GoodBusinessChart
import com.obraro.esstore.ui.widget.chart.viewpager2chart.ViewPager2LineChart
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The date type is handed to BaseAnalyseFragment, and updateUi and onRefresh read it back through
 * the inherited dateStatisticType property.
 */
class GoodsAnalyseFragment constructor(dateStatisticType: AppConstants.DateStatisticType? = null) :
    BaseAnalyseFragment<GoodsAnalyseViewModel>(dateStatisticType) {
    /**
     * Supplies the layout that holds the two boards, lineChart and both ranking lists with their
     * no-data labels.
     */
    override fun onSetRealContentView(): Int {
        return R.layout.esstore_fragment_goods_analyse
    }

    override fun initView() {
        super.initView()
        val initTitle: (View, Int) -> (Unit) = { view, color ->
            val resources = this@GoodsAnalyseFragment.resources
            val context = context
            if (context != null) {
                view.setPadding(
                    view.paddingLeft,
                    resources.getDimension(R.dimen.dp_12).toInt(),
                    view.paddingRight,
                    resources.getDimension(R.dimen.dp_12_5).toInt()
                )
                view.setBackgroundColor(ContextCompat.getColor(context, color))
                (view as ViewGroup).let {
                    for (index in 0 until view.childCount) {
                        val tv = it.getChildAt(index) as TextView
                        tv.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_13)
                        )
                        tv.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.color_2A2A2A
                            )
                        )
                    }
                }
            }
        }
        // Nested scrolling is turned off on both lists so they grow inside the outer scroll view
        // instead of scrolling on their own.
        swipeContentView.run {
            topSortRvAdapter = GoodsSaleTopSortRvAdapter()
            findViewById<RecyclerView>(R.id.tvLikeGoods).let {
                it.isNestedScrollingEnabled = false
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = topSortRvAdapter
            }
            lastSortRvAdapter = GoodsSaleTopSortRvAdapter()
            findViewById<RecyclerView>(R.id.tvDislikeGoods).let {
                it.isNestedScrollingEnabled = false
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = lastSortRvAdapter
            }
        }

        // requireView throws if the fragment's view does not exist yet, so this line depends on
        // initView running after view creation.
        goodBusinessChart = GoodBusinessChart(requireView().findViewById<ViewPager2LineChart>(R.id.lineChart)).Builder()
            .build()
    }

    override fun observer() {
        super.observer()
        // Only the statistics emission ends the pull-to-refresh indicator, so the indicator stops
        // when statistics arrive, whether or not the ranking has arrived.
        viewModel.goodsStatisticsListLiveData.observe(this) {
            updateUi(statisticsRespBean = it)
            swipeContentView.finishRefresh()
        }
        viewModel.goodsSaleSortResponseListLiveData.observe(this) {
            updateUi(sortRespBean = it)
        }
    }

    /**
     * 更新页面
     */
    private fun updateUi(
        statisticsRespBean: ProductStatisticsResponseBean? = null,
        sortRespBean: ProductSortResponseBean? = null
    ) {
        // Maps dateStatisticType.type to the comparison label: 0 gives "vs the day before", 1
        // gives "vs the previous 7 days", 2 gives "vs the previous 30 days", and any other value
        // gives a generic "vs before".
        val typeTextWrite = { view: TextView ->
            val bottomTitle = when (dateStatisticType.type) {
                0 -> "较前天"
                1 -> "较前7天"
                2 -> "较前30天"
                else -> "较之前"
            }
            view.text = bottomTitle
        }
        swipeContentView.run {
            statisticsRespBean?.run {
                val goodsPrice = findViewById<View>(R.id.layoutGoodsTotalPrice)
                goodsPrice.findViewById<TextView>(R.id.tvBoardTitle).text = "销售商品总额"
                goodsPrice.findViewById<TextView>(R.id.tvBoardNum).text = "￥${totalMoney}"
                val goodsPriceBottomTitle =
                    goodsPrice.findViewById<TextView>(R.id.tvBoardBottomTitle)
                typeTextWrite(goodsPriceBottomTitle)
                val goodsPriceBottomNum =
                    goodsPrice.findViewById<TextView>(R.id.tvBoardBottomNum)
                // The rate string may carry thousands separators, so commas are removed before
                // parsing. For example, "1,250.5" becomes 1250.5, which is above 0 and picks
                // icon_s, while "0" or "-3.2" picks icon_x.
                goodsPriceBottomNum.setCompoundDrawablesWithIntrinsicBounds(
                    if (crowMoneyRate.replace(",", "").toDouble() > 0f) {
                        ContextCompat.getDrawable(context, R.mipmap.icon_s)
                    } else {
                        ContextCompat.getDrawable(context, R.mipmap.icon_x)
                    }, null, null, null
                )
                // The text shows only the absolute rate, so for -0.125 it formats 0.125 to two
                // places and the sign is carried only by the icon chosen above.
                goodsPriceBottomNum.text = CommonUtil.doubleToPerCentStr(
                    abs(crowMoneyRate.replace(",", "").toDouble()), 2
                )

                val goodsNum = findViewById<View>(R.id.layoutGoodTotalNum)
                goodsNum.findViewById<TextView>(R.id.tvBoardTitle).text = "销售商品总数"
                goodsNum.findViewById<TextView>(R.id.tvBoardNum).text = "${totalCount}"
                val goodsNumBottomTitle = goodsNum.findViewById<TextView>(R.id.tvBoardBottomTitle)
                typeTextWrite(goodsNumBottomTitle)
                val goodsNumBottomNum =
                    goodsNum.findViewById<TextView>(R.id.tvBoardBottomNum)
                // Same rule as the amount board: the comma-stripped count rate picks icon_s when
                // positive and icon_x when zero or negative.
                goodsNumBottomNum.setCompoundDrawablesWithIntrinsicBounds(
                    if (crowCountRate.replace(",", "").toDouble() > 0f) {
                        ContextCompat.getDrawable(context, R.mipmap.icon_s)
                    } else {
                        ContextCompat.getDrawable(context, R.mipmap.icon_x)
                    }, null, null, null
                )

                goodsNumBottomNum.text = CommonUtil.doubleToPerCentStr(
                    abs(
                        crowCountRate.replace(",", "").toDouble()
                    ), 2
                )
                // For LastDay the chart gets productDayInfo followed by nowDayInfo in a new list,
                // so the two series draw as one run and neither source list is changed. Every
                // other type draws nowDayInfo alone.
                if (dateStatisticType == AppConstants.DateStatisticType.LastDay) {
                    val dayList = ArrayList<ProductDayInfo>()
                    dayList.addAll(productDayInfo)
                    dayList.addAll(nowDayInfo)
                    goodBusinessChart.show(dayList)

                } else {
                    goodBusinessChart.show(nowDayInfo)
                }
            }

            // 更新商品排行榜相关view
            sortRespBean?.run {
                // setNewInstance replaces each adapter's data with a mutable copy of its list. The
                // visibility checks below read adapter.data after that replacement, so they
                // reflect the new ranking.
                topSortRvAdapter.setNewInstance(shopFoodTopInfo.toMutableList())
                lastSortRvAdapter.setNewInstance(shopFoodLastInfo.toMutableList())
                // An empty ranking hides its RecyclerView and shows the matching no-data text, and
                // a non-empty one does the reverse. The like and dislike lists are handled
                // independently.
                findViewById<RecyclerView>(R.id.tvLikeGoods).visibility =
                    if (topSortRvAdapter.data.size == 0) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tvLikeGoodsNoData).visibility =
                    if (topSortRvAdapter.data.size == 0) View.VISIBLE else View.GONE

                findViewById<RecyclerView>(R.id.tvDislikeGoods).visibility =
                    if (lastSortRvAdapter.data.size == 0) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tvDislikeGoodsNoData).visibility =
                    if (lastSortRvAdapter.data.size == 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 请求接口
     */
    override fun onRefresh() {
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel.run {
                // For CustomDate the store id, store type, start time and end time all come from
                // the filter bean, and no request is sent when
                // getAnalyseFilterBeanWhenFilterActivity returns null.
                if (dateStatisticType == AppConstants.DateStatisticType.CustomDate) {
                    getAnalyseFilterBeanWhenFilterActivity()?.let {
                        this.getGoodsStatistics(
                            shopId = it.store.commonStoreId,
                            shopType = it.store.getCommonStoreType(),
                            dateStatisticType = dateStatisticType,
                            startTime = it.startTime,
                            endTime = it.endTime
                        )
                        this.getProductSaleSort(
                            shopId = it.store.commonStoreId,
                            dateStatisticType = dateStatisticType,
                            startTime = it.startTime,
                            endTime = it.endTime
                        )
                    }
                } else {
                    // For every other date type the shop id and type come from the stored login
                    // info, and no start or end time is passed. If no user is stored, neither
                    // request is made.
                    MySharedPreferences.getLoginUserInfo()?.let {
                        this.getGoodsStatistics(
                            shopId = it.shopId,
                            shopType = it.shopType,
                            dateStatisticType = dateStatisticType,
                        )
                        // The ranking request takes the shop id but no shop type, unlike the
                        // statistics request.
                        this.getProductSaleSort(
                            shopId = it.shopId,
                            dateStatisticType = dateStatisticType,
                        )
                    }
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Any touch on the outer scroll view clears the chart highlight so a stale marker does not
        // stay while scrolling. Returning false leaves the touch unconsumed, so the scroll view
        // still scrolls.
        requireView().findViewById<ViewPager2NestedScrollView>(R.id.nestedScrollView).setOnTouchListener { _, _ ->
            requireView().findViewById<ViewPager2LineChart>(R.id.lineChart).highlightValue(null, true)
            return@setOnTouchListener false
        }
    }

    /**
     * Left empty, so a load-more gesture requests nothing on this page.
     */
    override fun onLoadMore() {
    }

    /**
     * 图表
     */
    private lateinit var goodBusinessChart: GoodBusinessChart

    /**
     * “喜欢”点赞商品排行版
     */
    private lateinit var topSortRvAdapter: GoodsSaleTopSortRvAdapter

    /**
     * “不喜欢”点赞商品排行版
     */
    private lateinit var lastSortRvAdapter: GoodsSaleTopSortRvAdapter
}
