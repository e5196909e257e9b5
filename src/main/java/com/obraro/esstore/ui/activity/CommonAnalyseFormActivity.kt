/*
 * Shows one of two analysis reports, a goods ranking or a business overview, over a date range in
 * a refreshable list. The report type arrives as an Int, either from a sticky event or from the
 * saved-instance bundle, and picks which inner module fills mInitModule. The base activity obtains
 * that module through createInitModule. Both modules read the shared analyseFormBean for their
 * query range and pass it to the view model's refresh and load-more calls. The date picker writes
 * a new range back through saveTimeThenUpdateUi, which also updates the active adapter's header
 * before the list is refreshed.
 */
package com.obraro.esstore.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.base.activity.BaseTitleRvRefreshVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IBackTitle
import com.obraro.base.base.ifa.ILoadFailed
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IModuleView
import com.obraro.base.base.ifa.initmodule.IRefreshInitModule
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.eventbus.GoodsAnalyseFormBean
import com.obraro.esstore.logic.entities.http.ProductPageStatisticResponseBean
import com.obraro.esstore.logic.viewmodel.CommonAnalyseFormViewModel
import com.obraro.esstore.ui.adapter.GoodsAnalyseFormRankRvAdapter
import com.obraro.esstore.ui.adapter.OverviewAnalyseFormRvAdapter
import com.obraro.esstore.ui.widget.pickerview.DoubleTimePickerView
import com.hjq.bar.TitleBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

/**
 * Hosts the shared date range and the picker, and hands list setup, data observation and paging to
 * whichever inner module mInitModule holds.
 */
class CommonAnalyseFormActivity :
    BaseTitleRvRefreshVMActivity<CommonAnalyseFormViewModel>(),
    IModuleView,
    EventReceiver {
    /**
     * The default range is the last 30 days including today: the start is 29 days before now and
     * the end is now. For example, if today is the 30th, the start is the 1st of the same month.
     */
    internal var analyseFormBean =
        GoodsAnalyseFormBean(
            TimeUtils.getDate(Date(), -29, TimeConstants.DAY),
            TimeUtils.getDate(
                Date(),
                0,
                TimeConstants.DAY
            )
        )
    /**
     * Built in initView, so the click handler must not run before initView.
     */
    private lateinit var doubleTimePickerView: DoubleTimePickerView
    /**
     * Set only by setInitModule. Reading it before the event or the saved bundle has supplied a
     * type throws UninitializedPropertyAccessException.
     */
    private lateinit var mInitModule:IInitModule

    private fun setInitModule(activityType: Int) {
        // Only the overview type selects OverviewFormModule; every other value, including unknown
        // ones, falls back to the goods report.
        mInitModule = when (activityType) {
            CommonAnalyseActivity.ACTIVITY_TYPE_ANALYSE_OVERVIEW->OverviewFormModule()
            else->GoodFormModule()
        }
    }
    override fun createInitModule(): IInitModule = mInitModule

    override fun onCreate(savedInstanceState: Bundle?) {
        // After a recreation the report type comes from the bundle, because the sticky event is
        // removed once it has been consumed. It is set before super.onCreate runs.
        if (savedInstanceState?.containsKey(CommonAnalyseActivity.KEY_ANALYSE_TYPE) == true) {
            setInitModule(savedInstanceState.getInt(CommonAnalyseActivity.KEY_ANALYSE_TYPE))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check avoids an exception when the activity is saved before any module was chosen;
        // in that case no type is written.
        if (::mInitModule.isInitialized) {
            // Stores the module's class as its type constant, so onCreate can rebuild the same
            // module after recreation.
            outState.putInt(
                CommonAnalyseActivity.KEY_ANALYSE_TYPE,
                if (mInitModule is OverviewFormModule) CommonAnalyseActivity.ACTIVITY_TYPE_ANALYSE_OVERVIEW
                else CommonAnalyseActivity.ACTIVITY_TYPE_ANALYSE_GOODS
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJumpToThis(commonEvent: CommonEvent) {
        // Any other CommonEvent is ignored and stays sticky.
        if (commonEvent != CommonEvent.JUMP_TO_ANALYSE_FORM_ACTIVITY) return
        // The event must carry the report type as a non-null Int; otherwise the forced unwrap or
        // the cast throws.
        setInitModule(commonEvent.obj!! as Int)
        // Removing the event stops a later subscription from receiving the same jump again.
        removeStickyEvent(commonEvent)
    }

    override fun initView() {
        super.initView()
        // The picker allows dates from two years ago up to the end date held when the view is
        // built, which defaults to today.
        doubleTimePickerView = DoubleTimePickerView().Builder(this).apply {
            //设置时间范围，近两年
            setRangeTime(Calendar.getInstance().apply { add(Calendar.YEAR, -2) },
                Calendar.getInstance().apply { time = analyseFormBean.endDate })
            setOnTimeSelectedListener(object : DoubleTimePickerView.OnTimeSelectedListener {
                override fun onSelected(startTime: Date?, endTime: Date?) {
                    // A selection with either end missing is dropped, and the current range stays
                    // unchanged.
                    if (startTime != null && endTime != null) {
                        // The range is saved before the refresh so that onRefresh reads the new
                        // dates.
                        saveTimeThenUpdateUi(startTime, endTime)
                        getBottomContentView().autoRefresh()
                    }
                }
            })
        }.build()
    }

    /**
     * Goods report: a header row that holds totals and dates, followed by a paged ranking list.
     */
    inner class GoodFormModule :
        IRefreshInitModule,
        IBackTitle,
        ILoadFailed {
        lateinit var goodRvAdapter: GoodsAnalyseFormRankRvAdapter
        val activity: CommonAnalyseFormActivity get() = this@CommonAnalyseFormActivity

        override fun initTitle(titleBar: TitleBar?) {
            titleBar?.setTitle("商品分析报表")
        }

        /**
         * The adapter must exist before saveTimeThenUpdateUi runs, because that method writes into
         * the adapter's header.
         */
        override fun initView() {
            goodRvAdapter = GoodsAnalyseFormRankRvAdapter()
            getBottomContentView().run {
                setAdapter(goodRvAdapter)
                setLayoutManager(LinearLayoutManager(context))
            }
            saveTimeThenUpdateUi(analyseFormBean.startDate, analyseFormBean.endDate)
        }

        override fun initData() {
            getBottomContentView().autoRefresh()
        }

        override fun initEvent() {
        }

        override fun observer() {
            viewModel.run {
                // On a successful load the view is marked as loaded and the total money and count
                // are written into the header row.
                goodsStatisticsListLiveData.observe(
                    this@CommonAnalyseFormActivity,
                    Observer { goodsInfoBean ->
                        setViewLoadSucc(getBottomContentView())
                        goodRvAdapter.updateHeadTitle {
                            totalSale = goodsInfoBean.totalMoney
                            totalCount = goodsInfoBean.totalCount
                        }
                    })
                goodsStatisticsListLoadFailedLiveData.observe(
                    this@CommonAnalyseFormActivity,
                    Observer { setViewLoadFailed(getBottomContentView()) })
                //商品排行榜数据的显示
                goodsRankingStatisticsResponseLiveData.observe(
                    this@CommonAnalyseFormActivity,
                    Observer<Pair<Boolean, ProductPageStatisticResponseBean>> { (isRefresh, productPageResponseBean) ->
                        if (isRefresh) {
                            //刷新时保留第一项头部，移除其余数据
                            goodRvAdapter.data.run {
                                removeAll(subList(1, size))
                            }
                            goodRvAdapter.notifyDataSetChanged()
                        }
                        // A refresh first clears every row after the header and then appends the
                        // page; a load-more only appends to the rows already there.
                        goodRvAdapter.addData(productPageResponseBean.shopFoodTopInfo)
                        goodRvAdapter.data.run {
                            // If the list is still empty after the page is added, the adapter's
                            // empty state is shown.
                            if (isNullOrEmpty()) setRvAdapterEmpty()
                        }
                        // Ends the refresh or load-more state, passing sumRows, the total row
                        // count reported with this page.
                        finishRvRefreshOrLoadMore(
                            isRefresh,
                            productPageResponseBean.sumRows
                        )
                    })
            }
        }

        override fun onRefresh() {
            viewModel.run {
                // Passing true asks for the first page of the ranking. A coroutine is also
                // launched in lifecycleScope, which is cancelled when the activity is destroyed.
                getGoodsRank(true, analyseFormBean.startTime, analyseFormBean.endTime)
                lifecycleScope.launch(
                    block = CommonAnalyseFormActivityGoodFormModuleOnRefreshInlinedApplyLambda1(
                        this,
                        this@GoodFormModule
                    )
                )
            }
        }

        override fun onLoadMore() {
            // Passing false asks for the next page with the same range.
            viewModel.getGoodsRank(false, analyseFormBean.startTime, analyseFormBean.endTime)
        }

        override fun onSetLoadFailedViewEvent(loadFailedView: View, errorMsg: String) {
            loadFailedView.setOnClickListener(
                CommonAnalyseFormActivityGoodFormModuleOnSetLoadFailedViewEventClosure(this)
            )
        }

    }

    /**
     * Overview report: a header row plus a list whose rows have a detail button. It uses the same
     * date range and paging flow as the goods report.
     */
    inner class OverviewFormModule :
        IRefreshInitModule,
        IBackTitle,
        ILoadFailed {
        lateinit var overviewRvAdapter: OverviewAnalyseFormRvAdapter
        val activity: CommonAnalyseFormActivity get() = this@CommonAnalyseFormActivity

        override fun initTitle(titleBar: TitleBar?) {
            titleBar?.setTitle("总览分析报表")
        }

        override fun initView() {
            // The adapter must exist before saveTimeThenUpdateUi writes its header below.
            overviewRvAdapter = OverviewAnalyseFormRvAdapter(false)
            getBottomContentView().run {
                setAdapter(overviewRvAdapter)
                setLayoutManager(LinearLayoutManager(context))
            }
            saveTimeThenUpdateUi(analyseFormBean.startDate, analyseFormBean.endDate)
        }

        override fun initData() {
            getBottomContentView().autoRefresh()
        }

        override fun initEvent() {
            // Registers tvDetail as a clickable child view, so taps on it reach the child-click
            // listener.
            overviewRvAdapter.run {
                addChildClickViewIds(
                    R.id.tvDetail
                )
                setOnItemChildClickListener(CommonAnalyseFormActivityOverviewFormModuleInitEventClosure1x1(this))
            }
        }

        override fun observer() {
            viewModel.run {
                // Three streams are observed: board data, board load failure and the paged
                // ranking.
                businessBoardResponseLiveData.observe(
                    this@CommonAnalyseFormActivity,
                    CommonAnalyseFormActivityOverviewFormModuleObserverInlinedApplyLambda1(this@OverviewFormModule)
                )

                businessBoardLoadedFailedLiveData.observe(
                    this@CommonAnalyseFormActivity,
                    CommonAnalyseFormActivityOverviewFormModuleObserverClosure1x2
                )
                overviewFormRankingResponseLiveData.observe(
                    this@CommonAnalyseFormActivity,
                    CommonAnalyseFormActivityOverviewFormModuleObserverInlinedApplyLambda2(this@OverviewFormModule)
                )
            }
        }

        override fun onRefresh() {
            viewModel.run {
                // Loads the first ranking page with true and also launches a lifecycle-scoped
                // coroutine.
                getOverviewRankData(true, analyseFormBean.startTime, analyseFormBean.endTime)
                lifecycleScope.launch(
                    block = CommonAnalyseFormActivityOverviewFormModuleOnRefreshInlinedApplyLambda1(
                        this,
                        this@OverviewFormModule
                    )
                )
            }
        }

        override fun onLoadMore() {
            viewModel.getOverviewRankData(
                false,
                analyseFormBean.startTime,
                analyseFormBean.endTime
            )
        }

        override fun onSetLoadFailedViewEvent(loadFailedView: View, errorMsg: String) {
            loadFailedView.setOnClickListener(
                CommonAnalyseFormActivityOverviewFormModuleOnSetLoadFailedViewEventClosure(this)
            )
        }
    }

    /**
     * The range is stored in the bean first and then pushed into the active adapter's header.
     */
    private fun saveTimeThenUpdateUi(startDate: Date, endDate: Date) {
        analyseFormBean.run {
            this.startDate = startDate
            this.endDate = endDate
        }
        // Any module that is not the overview is cast to GoodFormModule. This needs mInitModule
        // and that module's adapter to be set, so the method may run only after the module's
        // initView.
        if(mInitModule is OverviewFormModule){
            (mInitModule as OverviewFormModule).overviewRvAdapter.updateHeadTitle(
                CommonAnalyseFormActivitySaveTimeThenUpdateUiClosure2(startDate, endDate)
            )
        }else{
            (mInitModule as GoodFormModule).goodRvAdapter.updateHeadTitle(
                CommonAnalyseFormActivitySaveTimeThenUpdateUiClosure3(startDate, endDate)
            )
        }

    }

    fun onAnalyseFormActivityClick(view: View) {
        when (view.id) {
            R.id.layoutFilterDate -> {
                // The picker opens preset to the current range before it is shown.
                doubleTimePickerView.setDate(analyseFormBean.startDate, analyseFormBean.endDate)
                doubleTimePickerView.show()
            }
        }
    }

}
