/*
 * Screen for a store sales target analysis form: it asks the view model for shop info, and the
 * observer stores that shop as the selected store and then builds the year popup and the tab
 * setup. When a year is chosen, the callback shows a whole-year fragment and rebuilds a fresh
 * TabLayout holding one tab per month. The first tab selection then removes its own listener,
 * attaches a pager adapter for the same months, binds the tabs to the pager and switches the view
 * from the year container to the pager. Store choices arrive through an event bus subscriber,
 * which updates the selected store and the option labels.
 */
package com.obraro.esstore.ui.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.base.entities.MShopInfo
import com.obraro.base.entities.MShopResponseBean
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.eventbus.JumpSelectStoreBean
import com.obraro.base.extra.cancelEventDelivery
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.utils.JumpUtil
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.KPIAnalyseFormViewModel
import com.obraro.esstore.ui.adapter.stateadapter.KPIAnalyseFormStateAdapter
import com.obraro.esstore.ui.fragment.KPIAnalyseFormFragment
import com.obraro.esstore.ui.popup.KPIAnalyseYearSelectPopup
import com.google.android.material.tabs.TabLayout
import com.hjq.bar.TitleBar

import java.util.Calendar

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KPIAnalyseFormActivity : BaseTitleVMActivity<KPIAnalyseFormViewModel>(),
    EventReceiver {
    /**
     * Shown as a drop-down under the year option; while it is null, tapping the year option does
     * nothing.
     */
    internal var popup: KPIAnalyseYearSelectPopup? = null
    /**
     * Starts as the current calendar year and changes only through saveData with a non-null year.
     */
    private var selectingYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Set by the shop-info observer or the store event. The click handler checks isInitialized
     * first, but updateUi reads it without a check.
     */
    lateinit var selectingStore: SelectStoreBean
    private lateinit var tabLayout: TabLayout
    /**
     * Kept as a field so it can be removed before the TabLayout is replaced, and removed from
     * inside its own callback.
     */
    internal var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var wholeYearFragment: KPIAnalyseFormFragment? = null
    /**
     * The tab is looked up by position only when the message is handled, after the current
     * callback and setupWithViewPager have rebuilt the tabs from the adapter. The new tab at the
     * same position is selected; an out-of-range position is ignored.
     */
    private val delayTabSelectHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val pos = msg.arg1
            tabLayout.getTabAt(pos)?.select()
        }
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esstore_activity_k_p_i_analyse_form
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "门店销售达标分析表单"
    }

    override fun initData() {
        super.initData()
        // The result comes back through mShopResponseLiveData in observer().
        viewModel.getMShopInfo()
    }

    override fun observer() {
        super.observer()
        // Each emission resets the selected store and rebuilds the popup and tab setup.
        viewModel.mShopResponseLiveData.observe(this, Observer<MShopResponseBean> {
            saveData(mSelectingStore = it.mShop)
            initPopupAndTabLayout(it.mShop)
        })
    }

    /**是否显示整个年或者月*/
    internal fun showWholeYearOrMonth(isShowYear: Boolean, year: String? = null) {
        // Example: (true, null) or (true, " ") throws; with false, year is ignored.
        if (isShowYear && year.isNullOrBlank()) {
            throw Exception("isShowYear为true时，year不能为空")
        }
        if (isShowYear) {
            findViewById<ViewPager>(R.id.vpKPIAnalyseForm).gone()
            findViewById<FrameLayout>(R.id.layoutYearContainer).visible()
            // The previous year fragment is removed first, so the container holds one fragment at
            // a time.
            if (wholeYearFragment != null) {
                wholeYearFragment?.apply {
                    supportFragmentManager.beginTransaction().remove(this).commit()
                }
            }
            // A new fragment is created on every call, even for the same year.
            wholeYearFragment = KPIAnalyseFormFragment(year!!)
            supportFragmentManager.beginTransaction()
                .add(R.id.layoutYearContainer, wholeYearFragment!!).commit()
        } else {
            findViewById<ViewPager>(R.id.vpKPIAnalyseForm).visible()
            findViewById<FrameLayout>(R.id.layoutYearContainer).gone()
            if (wholeYearFragment != null) {
                supportFragmentManager.beginTransaction().remove(wholeYearFragment!!).commit()
            }
        }
    }

    /**新增一个Tablayout到容器中*/
    internal fun newTabLayoutIntoContainer() {
        // Replaces the field, so callers must detach tabSelectedListener from the old instance
        // first.
        tabLayout = TabLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            overScrollMode = View.OVER_SCROLL_NEVER
            tabMode = TabLayout.MODE_SCROLLABLE
            setTabTextColors(
                ResUtil.getColor(R.color.color_38B3FF),
                ResUtil.getColor(R.color.color_38B3FF)
            )
            // Sizes the indicator to the tab text rather than the full tab width.
            isTabIndicatorFullWidth = false
            setSelectedTabIndicatorColor(ResUtil.getColor(R.color.color_38B3FF))
        }
        findViewById<FrameLayout>(R.id.layoutTablayoutContainer).run {
            // Clears the container so only the newest TabLayout is shown.
            removeAllViews()
            addView(tabLayout)
        }
    }

    /**初始化Popupwindow和tabLayout，用户选择要显示的年对应的月信息
     * @param mShopBean 门店信息
     * */
    private fun initPopupAndTabLayout(mShopBean: MShopInfo) {
        // Passed to the coroutine below. yearMonthTimeList2 receives the stored selectingYear, and
        // its block gets the month list used for both the tabs and the pager.
        val onYearSelected: (Int) -> Unit = { selectedYear ->
            yearMonthTimeList2(selectingYear) { yearMonths ->
                showWholeYearOrMonth(true, selectedYear.toString())
                //移除旧tabLayout的监听并重新创建tabLayout
                if (tabSelectedListener != null) {
                    tabLayout.removeOnTabSelectedListener(tabSelectedListener!!)
                }
                newTabLayoutIntoContainer()
                tabTextList2(yearMonths).forEach {
                    // Tabs are added unselected, so the first tap raises onTabSelected.
                    tabLayout.addTab(tabLayout.newTab().setText(it), false)
                }
                tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        doFunWhenSelect(tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    // Reselection takes the same path, so either callback triggers the one-time
                    // setup.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        doFunWhenSelect(tab)
                    }

                    private fun doFunWhenSelect(tab: TabLayout.Tab?) {
                        //只在首次选中时初始化ViewPager，随后移除监听
                        if (tabSelectedListener != null) {
                            // Removed before the handler's select and setupWithViewPager run, so
                            // their selection changes cannot rerun this setup.
                            tabLayout.removeOnTabSelectedListener(tabSelectedListener!!)
                        }
                        if (tab != null) {
                            val msg = delayTabSelectHandler.obtainMessage()
                            msg.arg1 = tab.position
                            delayTabSelectHandler.sendMessage(msg)
                        }
                        findViewById<ViewPager>(R.id.vpKPIAnalyseForm).also {
                            // The adapter uses the same yearMonths as the tabs, so tab and page
                            // positions line up.
                            it.adapter = KPIAnalyseFormStateAdapter(
                                supportFragmentManager,
                                yearMonths
                            )
                            // Keeps up to three pages on each side of the current one alive.
                            it.offscreenPageLimit = 3
                            tabLayout.setupWithViewPager(findViewById(R.id.vpKPIAnalyseForm))
                        }
                        // Hides the year container and removes the whole-year fragment.
                        showWholeYearOrMonth(false)
                    }
                }
                tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
            }
        }
        // Launched in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = KPIAnalyseFormActivityInitPopupAndTabLayoutClosure3(this, mShopBean, onYearSelected))
    }

    /**
     * A null argument leaves its field unchanged. Example: saveData(mSelectingStore = s) updates
     * the store and keeps selectingYear.
     */
    internal fun saveData(
        mSelectingYear: Int? = null,
        mSelectingStore: SelectStoreBean? = null
    ) {
        if (mSelectingYear != null) {
            selectingYear = mSelectingYear
        }
        if (mSelectingStore != null) {
            selectingStore = mSelectingStore
        }
    }

    internal fun updateUi() {
        findViewById<TextView>(R.id.tvYearOpt).text = selectingYear.toString()
        // Shows "全部门店" when isMStore() is true, otherwise the store's commonStoreName.
        findViewById<TextView>(R.id.tvStoreOpt).text =
            if (selectingStore.isMStore()) "全部门店" else selectingStore.commonStoreName
    }

    /**
     * Priority 1 lets this subscriber run before lower-priority ones. POSTING mode lets it cancel
     * delivery on the posting thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun onSelectStoreActivityReturn(commonEvent: CommonEvent) {
        //选择门店界面回调
        if (commonEvent === CommonEvent.SELECT_STORE_ACTIVITY_RETURN) {
            if (commonEvent.obj != null) {
                // The cast throws if obj is not a SelectStoreBean.
                saveData(mSelectingStore = commonEvent.obj as SelectStoreBean)
                updateUi()
            }
            // Delivery is cancelled even when obj is null, so lower-priority subscribers never see
            // this event.
            commonEvent.cancelEventDelivery()
        }
    }

    fun onKPIAnalyseFormActivityClick(view: View) {
        // Dispatches on view id; other ids are ignored.
        when (view.id) {
            R.id.tvYearOpt -> {
                popup?.showAsDropDown(findViewById<TextView>(R.id.tvYearOpt))
            }
            R.id.tvStoreOpt -> {
                // Does nothing until the shop info has set a store.
                if (!::selectingStore.isInitialized) return
                // Passes the current store id and a true flag to the store selection route.
                JumpUtil.jumpToActivity(
                    "/esstore/SelectStoreActivity",
                    CommonEvent.JUMP_TO_SELECT_STORE_ACTIVITY,
                    JumpSelectStoreBean(selectingStore.commonStoreId, true)
                )
            }
        }
    }

}
