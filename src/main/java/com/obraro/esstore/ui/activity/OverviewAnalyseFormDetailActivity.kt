/*
 * Shows a paged detail list for one date, which arrives as a String in a sticky EventBus event and
 * is then used in the title and in every request. Refresh and load-more both ask the view model
 * for detail data using the shop id from the stored login info, with a flag marking a first-page
 * request. The observer gets that flag back with the response: it uses it to decide between
 * replacing and appending adapter rows, then finishes the refresh or load-more state. Because
 * `date` is lateinit, the event must be delivered before `initTitle` or any request reads it, or
 * an exception is thrown.
 */
package com.obraro.esstore.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obraro.base.base.activity.BaseTitleRvRefreshVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.viewmodel.CommonAnalyseFormViewModel
import com.obraro.esstore.ui.adapter.OverviewAnalyseFormRvAdapter
import com.hjq.bar.TitleBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OverviewAnalyseFormDetailActivity : BaseTitleRvRefreshVMActivity<CommonAnalyseFormViewModel>(),
    EventReceiver {
    private lateinit var date: String

    private lateinit var rvAdapter: OverviewAnalyseFormRvAdapter

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJumpToThis(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_ANALYSE_FORM_DETAIL_ACTIVITY) {
            // The `!!` throws if the event carries no object, and the cast throws if that object
            // is not a String.
            date = commonEvent.obj!! as String
        }
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("$date 详情")
    }

    override fun onRefresh() {
        lifecycleScope.launch {
            // With no stored login user, no request is made at all.
            MySharedPreferences.getLoginUserInfo()?.let {
                // `true` marks a first-page request; it comes back as `it.first` in the observer.
                viewModel.getOverviewFormDetail(true, it.shopId, date)
            }
        }
    }

    override fun onLoadMore() {
        lifecycleScope.launch {
            MySharedPreferences.getLoginUserInfo()?.let {
                viewModel.getOverviewFormDetail(false, it.shopId, date)
            }
        }
    }

    override fun initView() {
        super.initView()
        rvAdapter = OverviewAnalyseFormRvAdapter(true)
        getBottomContentView().apply {
            adapter = this@OverviewAnalyseFormDetailActivity.rvAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initData() {
        super.initData()
        getBottomContentView().autoRefresh()
    }

    override fun observer() {
        super.observer()
        viewModel.overviewFormDetailResponseLiveData.observe(this) {
            rvAdapter.apply {
                // A first-page response replaces the list; any other response is appended after
                // the existing rows.
                if (it.first) {
                    data.clear()
                    notifyDataSetChanged()
                }

                addData(it.second.detailInfos)

                if (data.isNullOrEmpty()) {
                    setRvAdapterEmpty()
                }
            }

            // Passes the first-page flag and the reported `sumRows` so the base class can end the
            // matching refresh or load-more state.
            finishRvRefreshOrLoadMore(it.first, it.second.sumRows)
        }
    }
}
