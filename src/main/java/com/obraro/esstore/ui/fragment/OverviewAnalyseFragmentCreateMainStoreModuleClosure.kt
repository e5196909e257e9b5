/*
 * Drives the store board section of OverviewAnalyseFragment. It shows the board layout and builds
 * a three-tab TabLayout: picking a tab sets the fragment's stateType and asks again for board
 * data. A city popup sends a board request for the one city chosen. Board responses from the view
 * model's LiveData are drawn into two StoreBoardChartView charts and end the swipe refresh, and
 * city list results open the popup anchored on the third tab. initView must run before initEvent,
 * since initEvent attaches its listener to the popup that initView creates.
 */
package com.obraro.esstore.ui.fragment

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.obraro.base.app.constants.AppConstants
import com.obraro.base.base.ifa.initmodule.IRefreshInitModule
import com.obraro.base.extra.visible
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.IdWithNameModel
import com.obraro.esstore.logic.entities.http.MShopBoardStatisticResponseBean
import com.obraro.esstore.ui.popup.CitySelectPopupView
import com.obraro.esstore.ui.widget.chart.StoreBoardChartView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class OverviewAnalyseFragmentCreateMainStoreModuleClosure(private val fragment: OverviewAnalyseFragment) : IRefreshInitModule {

    /**
     * Stays false until onRefresh has made its first request for a logged-in user, so tab
     * selection before that only changes stateType and backgrounds.
     */
    private var isInitShopBoard: Boolean = false

    /**
     * Only created when the fragment has a context; while null, the listener setup and show calls
     * below are skipped by the safe calls.
     */
    internal var citySelectPopup: CitySelectPopupView? = null

    override fun initView() {
        // 初始化店铺看板
        val layoutStoreBoard = fragment.view!!.findViewById<LinearLayout>(R.id.layoutStoreBoard)
        layoutStoreBoard.visible()

        fragment.context?.run {
            citySelectPopup = CitySelectPopupView(this)
        }
    }

    override fun initEvent() {
        // Recolors layer 1 of the tab's LayerDrawable; mutate() comes first so the color change
        // stays on this drawable instead of spreading to others that share its state. The casts
        // require that layer to be a GradientDrawable.
        fun setTabSelectedBackground(tabView: TabLayout.TabView, isSelected: Boolean) {
            fragment.context?.run {
                (tabView.background as LayerDrawable).let {
                    it.mutate()
                    if (isSelected) {
                        (it.getDrawable(1) as GradientDrawable).setColor(ContextCompat.getColor(this, R.color.color_38B3FF))
                    } else {
                        (it.getDrawable(1) as GradientDrawable).setColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                    }
                }
            }
        }

        val tabTopLayout = fragment.view!!.findViewById<TabLayout>(R.id.tabTopLayout)
        tabTopLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Positions 0, 1 and 2 map to stateType 1, 2 and 3; any other position leaves
                    // stateType as it was.
                    when (it.position) {
                        0 -> {
                            fragment.stateType = 1
                        }

                        1 -> {
                            fragment.stateType = 2
                        }

                        2 -> {
                            fragment.stateType = 3
                        }
                    }
                    setTabSelectedBackground(it.view, true)
                    fragment.lifecycleScope.launch {
                        if (isInitShopBoard) {
                            // stateType 3 is the region-switch tab, whose data arrives through the
                            // city popup, so no board request is made here.
                            if (fragment.stateType == 3) {
                                return@launch
                            }
                            fragment.run {
                                requestMShopBoard(dateStatisticType == AppConstants.DateStatisticType.CustomDate)
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabSelectedBackground(it.view, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        tabTopLayout.newTab().apply {
            text = "营业收入TOP"
            view.background = ContextCompat.getDrawable(tabTopLayout.context, R.drawable.esstore_bg_overview_left_tab)
        }.let { tabTopLayout.addTab(it) }
        tabTopLayout.newTab().apply {
            text = "城市TOP"
            view.background = ContextCompat.getDrawable(tabTopLayout.context, R.drawable.esstore_bg_overview_middle_tab)
        }.run {
            tabTopLayout.addTab(this)
        }
        // A click on this tab's view asks the view model for the city list; the result comes back
        // through cityListLiveData in observer(), which opens the popup.
        tabTopLayout.newTab().let {
            it.view.setOnClickListener {
                fragment.viewModel.getCityList()
            }
            it.text = "区域切换"
            it.view.background = ContextCompat.getDrawable(tabTopLayout.context, R.drawable.esstore_bg_overview_right_tab)
            it
        }.run {
            tabTopLayout.addTab(this)
        }
        // The listener is already attached, so selecting the first tab here gives it stateType 1
        // and the highlighted background.
        tabTopLayout.getTabAt(0)?.select()

        citySelectPopup?.setOnItemSelectedListener(object : CitySelectPopupView.OnItemSelectedListener {
            override fun onSelected(pos: Int?, data: List<IdWithNameModel>?) {
                Log.d("DevTag", "pos -> $pos , data -> $data")
                // A null position or list ends the call without a request; the chosen id string
                // must parse as an Int, or parseInt throws inside the coroutine.
                pos ?: return
                data ?: return
                fragment.lifecycleScope.launch {
                    fragment.requestMShopBoard(
                        fragment.dateStatisticType == AppConstants.DateStatisticType.CustomDate,
                        Integer.parseInt(data[pos].id)
                    )
                }
            }
        })
    }

    override fun observer() {
        // Each board response redraws both charts before the pull-to-refresh animation is
        // finished.
        fragment.viewModel.storeBoardResponseLiveData.observe(fragment, Observer {
            updateUi(it)

            fragment.swipeContentView.finishRefresh()
        })

        fragment.viewModel.cityListLiveData.observe(fragment, Observer {
            // Tab index 2 is the region-switch tab and serves as the popup's anchor; if it is
            // missing, the city list is dropped.
            if (fragment.view!!.findViewById<TabLayout>(R.id.tabTopLayout).getTabAt(2) != null) {
                citySelectPopup?.show(fragment.view!!.findViewById<TabLayout>(R.id.tabTopLayout).getTabAt(2)!!.view, it)
            }
        })
    }

    override fun initData() {
    }

    override fun onRefresh() {
        fragment.lifecycleScope.launch {
            // 避免进入应用时都请求数据，这边限制要登录了才请求获取数据
            if (MySharedPreferences.getLoginUserInfo() == null) {
                return@launch
            }

            // The Boolean argument is whether the date type is CustomDate, and no city id is
            // passed. isInitShopBoard is set only after the request call, so later tab changes
            // also request data.
            fragment.viewModel.run {
                if (fragment.dateStatisticType == AppConstants.DateStatisticType.CustomDate) {
                    fragment.requestMShopBoard(true)
                } else {
                    fragment.requestMShopBoard(false)
                }
                isInitShopBoard = true
            }
        }
    }

    override fun onLoadMore() {
    }

    /**
     * Top entries are drawn with a light-to-strong blue pair and bottom entries with a pink-to-red
     * pair; nothing is drawn when the fragment has no context.
     */
    fun updateUi(bean: MShopBoardStatisticResponseBean) {
        fragment.context?.run {
            val topColor = mutableListOf(ContextCompat.getColor(this, R.color.color_D6F4FF), ContextCompat.getColor(this, R.color.color_38B3FF))
            val bottomColor = mutableListOf(ContextCompat.getColor(this, R.color.color_FFC1BD), ContextCompat.getColor(this, R.color.color_FC6969))
            fragment.view!!.findViewById<StoreBoardChartView>(R.id.chartTop10).show(bean.dataInfo.topSale, topColor)
            fragment.view!!.findViewById<StoreBoardChartView>(R.id.chartBottom10).show(bean.dataInfo.bottomSale, bottomColor)
        }
    }
}
