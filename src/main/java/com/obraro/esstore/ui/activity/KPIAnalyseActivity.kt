/*
 * Shows a store sales-target analysis screen that picks a year from a popup and then lists that
 * year's months. After the view model returns the shop info, the popup is filled with every year
 * from the shop's creation year up to the current year. Picking a year goes from the popup
 * listener to onPopupItemSelected, then to MStoreModule.onPopupItemSelected, then to
 * initTabLayout. Only the main-store module is ever created, and it observes the shop info to
 * build the popup or to show a failure view that can be tapped to retry. The whole-year fragment
 * and the ViewPager take turns being visible in the layout.
 */
package com.obraro.esstore.ui.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.IBackTitle
import com.obraro.base.base.ifa.ILoadFailed
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IMainAndSubStoreView
import com.obraro.base.entities.MShopInfo
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.utils.JumpUtil
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.KPIAnalyseViewModel
import com.obraro.esstore.ui.fragment.KPIAnalyseFragment
import com.obraro.esstore.ui.popup.KPIAnalyseYearSelectPopup
import com.google.android.material.tabs.TabLayout
import com.hjq.bar.TitleBar
import java.util.Calendar

class KPIAnalyseActivity: BaseTitleVMActivity<KPIAnalyseViewModel>(), IMainAndSubStoreView {
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var popup: KPIAnalyseYearSelectPopup? = null
    /**
     * The current whole-year fragment is kept here so it can be removed before a new one is added
     * or when switching back to months.
     */
    private var wholeYearFragment: KPIAnalyseFragment? = null
    /**
     * This is created by newTabLayoutIntoContainer and must exist before delayTabSelectHandler
     * handles a message, or the lateinit access throws.
     */
    internal lateinit var tabLayout: TabLayout

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("门店销售达标分析")
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esstore_activity_k_p_i_analyse
    }

    override fun createInitModule(): IInitModule? {
        return super.createInitModule()
    }

    /**
     * Both year views open the same popup, anchored under tvYearOpt. Until the shop info arrives,
     * popup is null and a click does nothing.
     */
    fun onKPIAnalyseActivityClick(view: View) {
        when(view.id) {
            R.id.tvYearOpt,
            R.id.tvSubStoreYearOpt -> {
                popup?.showAsDropDown(findViewById<TextView>(R.id.tvYearOpt))
            }
        }
    }

    /**
     * Each popup position maps to the same index in list, so a selected pos turns into a year
     * string such as the current year at lastIndex.
     */
    fun initPopupAndTabLayout(mShopInfo: MShopInfo) {
        val list = getShowTabPositions(mShopInfo.createAt)
        val popup = KPIAnalyseYearSelectPopup(this)
        popup.addViewByTitles(list)
        this.popup = popup
        popup.setOnItemSelectedListener(object : KPIAnalyseYearSelectPopup.OnItemSelectedListener {
            override fun onSelected(pos: Int) {
                onPopupItemSelected(list[pos])
            }
        })
        // This asks the popup to select the last entry, which is the current year because
        // getShowTabPositions builds the list in ascending order.
        popup.setSelectByPos(list.lastIndex)
    }

    /**
     * The handler runs on the main looper, so the tab is selected on the UI thread. arg1 is read
     * as a zero-based tab index, which matches the month order built in initTabLayout.
     */
    internal val delayTabSelectHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val reqMonth = msg.arg1
            tabLayout.getTabAt(reqMonth)?.select()
        }
    }

    /**
     * Each call builds a fresh TabLayout and replaces anything already in the container, so later
     * lookups through tabLayout reach only the newest one.
     */
    fun newTabLayoutIntoContainer() {
        tabLayout = TabLayout(this)
        tabLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tabLayout.overScrollMode = View.OVER_SCROLL_NEVER
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.setTabTextColors(ResUtil.getColor(R.color.color_38B3FF), ResUtil.getColor(R.color.color_38B3FF))
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorColor(ResUtil.getColor(R.color.color_38B3FF))

        findViewById<FrameLayout>(R.id.layoutTablayoutContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.layoutTablayoutContainer).addView(tabLayout)
    }

    fun initTabLayout(selectedYear: Int) {
        // 用年月列表重建TabLayout：先显示全年，选中月份后再装载各月页面
        val fillTabLayout = TabLayoutSetup(this, selectedYear)
        val yearMonths = ArrayList<String>()
        // 今年只到当前月，往年为全部12个月
        val lastMonth = if (selectedYear == Calendar.getInstance().get(Calendar.YEAR)) {
            // Calendar.MONTH is zero-based. In March it returns 2, so the loop adds "Y-1", "Y-2"
            // and "Y-3" for the current year Y.
            Calendar.getInstance().get(Calendar.MONTH)
        } else {
            11
        }
        for (i in 0..lastMonth) {
            yearMonths.add("$selectedYear-${i + 1}")
        }
        fillTabLayout(yearMonths)
    }

    /**
     * 从创建时间所在年份到今年的年份列表
     */
    private fun getShowTabPositions(createdAt: String): List<String> {
        val list = ArrayList<String>()
        // Only the first four characters of createdAt are used as the start year. parseInt throws
        // if they are not digits, and substring throws if the string is shorter than four
        // characters.
        val showStart = createdAt.substring(0, 4)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val start = Integer.parseInt(showStart)
        // The range is inclusive at both ends. If the start year is two years before the current
        // year, the list has three ascending entries, and it has one entry when the shop was
        // created this year.
        for (i in start..year) {
            list.add(i.toString())
        }
        return list
    }

    /**
     * 把"年-月"列表转成"月"标题列表
     */
    private fun getShowMonthPositions(year: Int): (List<String>) -> List<String> {
        // The returned function keeps the text after the last '-' and appends 月, so "Y-3" becomes
        // "3月".
        return fun(list: List<String>) : List<String> {
            val showList = ArrayList<String>()
            list.forEachIndexed { index, month ->
                showList.add(month.substring(month.lastIndexOf("-")+1) + "月")
            }
            return showList
        }
    }

    internal fun showWholeYearOrMonth(isShowYear: Boolean, year: String? = null) {
        // Whole-year mode needs a year for the fragment, so a null or blank year is rejected
        // before any view changes.
        if (isShowYear && year.isNullOrBlank()) {
            throw Exception("isShowYear为true时，year不能为空")
        }
        if (isShowYear) {
            val fManager = supportFragmentManager
            val f = fManager.beginTransaction()
            findViewById<ViewPager>(R.id.vpKPIAnalyse).gone()
            findViewById<FrameLayout>(R.id.layoutYearContainer).visible()
            wholeYearFragment?.let {
                // Any earlier fragment is removed in its own transaction before the new one is
                // added, so only one stays in layoutYearContainer.
                fManager.beginTransaction().remove(it).commit()
            }
            wholeYearFragment = KPIAnalyseFragment(year!!)
            f.add(R.id.layoutYearContainer, wholeYearFragment!!).commit()
        } else {
            findViewById<ViewPager>(R.id.vpKPIAnalyse).visible()
            findViewById<FrameLayout>(R.id.layoutYearContainer).gone()
            // Month mode removes the fragment but keeps the reference, so the next whole-year call
            // issues another remove for it before it adds a new one.
            wholeYearFragment?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    /**
     * 弹窗中选中年份后交给主店模块处理
     */
    fun onPopupItemSelected(year: String) {
        (getInitModule() as? MStoreModule)?.onPopupItemSelected(year)
    }

    /**
     * The main-store module is the only one created here, so the cast in onPopupItemSelected
     * succeeds only in that case.
     */
    override fun createMainStoreModule(): IInitModule {
        return MStoreModule()
    }

    /**
     * With no sub-store module, the cast in onPopupItemSelected would find no MStoreModule and the
     * selection would be ignored.
     */
    override fun createSubStoreModule(): IInitModule? {
        return null
    }

    /**
     * 主店
     */
    inner class MStoreModule : IInitModule, IBackTitle, ILoadFailed {

        override fun initTitle(titleBar: TitleBar?) {
            titleBar?.run {
                rightView.text = "查看报表"
                setRightColor(ResUtil.getColor(R.color.color_38B3FF))
                rightView.setOnClickListener {
                    JumpUtil.jumpToActivity("/esstore/KPIAnalyseFormActivity")
                }
            }
        }

        override fun initView() {
            findViewById<LinearLayout>(R.id.layoutMStoreBar).visible()
            findViewById<ViewPager>(R.id.vpKPIAnalyse).visible()
            findViewById<ConstraintLayout>(R.id.layoutSubStoreBar).gone()
            findViewById<RecyclerView>(R.id.rvKPIMonths).gone()
        }

        override fun initData() {
            viewModel.getMShopInfo()
        }

        override fun observer() {
            // On success the container is marked loaded first, and then the popup is built from
            // the returned shop.
            viewModel.mShopResponseLiveData.observe(this@KPIAnalyseActivity) {
                setViewLoadSucc(findViewById<LinearLayout>(R.id.layoutKpiAnalyseContainer))
                initPopupAndTabLayout(it.mShop)
            }
            viewModel.messageLiveData.observe(this@KPIAnalyseActivity) {
                setViewLoadFailed(findViewById<LinearLayout>(R.id.layoutKpiAnalyseContainer))
            }
        }

        override fun onSetLoadFailedViewEvent(loadFailedView: View, errorMsg: String) {
            loadFailedView.findViewById<TextView>(R.id.tvFailed).setText("加载失败，点击刷新")
            loadFailedView.setOnClickListener {
                // Tapping the failure view requests the shop info again, which makes one of the
                // two observers above fire.
                viewModel.getMShopInfo()
            }
        }

        override fun initEvent() {
        }

        /**
         * 按选中的年份刷新月份Tab和年份显示
         */
        fun onPopupItemSelected(year: String) {
            // The year string comes from getShowTabPositions, so it is a whole number. The tabs
            // are rebuilt before the label is changed and the popup is closed.
            initTabLayout(Integer.parseInt(year))
            findViewById<TextView>(R.id.tvYearOpt).text = year
            popup?.dismiss()
        }
    }

    /**
     * 子店
     */
    @Deprecated("暂时不实现。目前当用户处于子店时无法进入该KPI分析页")
    private inner class SubStoreModule  : IInitModule, IBackTitle {

        override fun initTitle(titleBar: TitleBar?) {  }

        override fun initView() { }

        override fun initData() { }

        override fun observer() { }

        override fun initEvent() { }
    }
}
