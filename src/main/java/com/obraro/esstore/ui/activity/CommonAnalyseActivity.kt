/*
 * Shows one analysis screen in either overview or goods mode, choosing the behavior by storing one
 * of two inner module objects in mInitModule. The mode comes from a sticky CommonEvent handled by
 * onJumpToThis, or from the saved instance state after recreation. createInitModule returns that
 * module, which sets the title bar and fills the ViewPager2 with three fragments for the last day,
 * 7 days and 30 days, tied to the tab layout through the shared tabTitles list. The filter click
 * and onSaveInstanceState both map the current module class back to its type constant.
 */
package com.obraro.esstore.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.obraro.base.app.constants.AppConstants.DateStatisticType
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IBackTitle
import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IModuleView
import com.obraro.base.entities.MShopInfo
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.JumpUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.eventbus.AnalyseFilterBean
import com.obraro.esstore.logic.viewmodel.GoodsAnalyseViewModel
import com.obraro.esstore.ui.adapter.stateadapter.GoodsAnalyseStateAdapter
import com.obraro.esstore.ui.fragment.GoodsAnalyseFragment
import com.obraro.esstore.ui.fragment.OverviewAnalyseFragment
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：统一的分析页面：总览分析 + 商品分析
 */
class CommonAnalyseActivity : BaseTitleVMActivity<GoodsAnalyseViewModel>(), IModuleView,
    EventReceiver {

    /**
     * Written only by setInitModule; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInitModule: IInitModule

    companion object {
        /**
         * These type values travel in jump events and in the saved state. setInitModule picks the
         * goods module for any value other than the overview one.
         */
        const val ACTIVITY_TYPE_ANALYSE_OVERVIEW = 0x1011
        const val ACTIVITY_TYPE_ANALYSE_GOODS = 0x1012
        internal const val KEY_ANALYSE_TYPE = "analyse_type"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esstore_activity_analyse
    }

    override fun createInitModule(): IInitModule {
        return mInitModule
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The type is restored before super.onCreate so mInitModule is already set when the base
        // setup runs after recreation.
        if (savedInstanceState?.containsKey(KEY_ANALYSE_TYPE) == true) {
            setInitModule(savedInstanceState.getInt(KEY_ANALYSE_TYPE))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard keeps the save from throwing when no type has been set yet. In that case
        // nothing is written, and the next onCreate skips the restore.
        if (::mInitModule.isInitialized) {
            // The class is mapped back to its constant: GoodAnalyseModule gives 0x1012, and every
            // other module gives 0x1011.
            outState.putInt(
                KEY_ANALYSE_TYPE,
                if (mInitModule is GoodAnalyseModule) ACTIVITY_TYPE_ANALYSE_GOODS else ACTIVITY_TYPE_ANALYSE_OVERVIEW
            )
        }
    }

    /**
     * Indexed by tab position, in the same order as the fragment lists built by both modules. For
     * example, position 2 gets the Last30Day text and shows the Last30Day fragment.
     */
    private val tabTitles = mutableListOf(
        DateStatisticType.LastDay.str,
        DateStatisticType.Last7Day.str,
        DateStatisticType.Last30Day.str
    )

    /**
     * Being sticky, the event is still delivered if it was posted before this activity registered.
     * Removing it afterwards keeps a later registration from picking it up again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onJumpToThis(commonEvent: CommonEvent) {
        when (commonEvent) {
            CommonEvent.JUMP_TO_ANALYSE_ACTIVITY -> {
                // obj must be an Int; any other object makes this cast throw.
                setInitModule(commonEvent.obj as Int)
                removeStickyEvent(commonEvent)
            }
            else -> {}
        }
    }

    private fun setInitModule(analyseType: Int) {
        // Example: 0x1011 selects the overview module, while 0x1012 or any unrecognized number
        // selects the goods module.
        when (analyseType) {
            ACTIVITY_TYPE_ANALYSE_OVERVIEW -> {
                mInitModule = OverviewAnalyseModule()
            }
            else -> {
                mInitModule = GoodAnalyseModule()
            }
        }
    }


    /**
     * Opens the filter rule screen with the logged-in user's shop and the current type. It does
     * nothing when there is no stored login info.
     */
    fun onCommonAnalyseActivityClick(view: View) {
        when (view.id) {
            R.id.tvFilter -> {
                MySharedPreferences.loginUserInfo?.let {
                    JumpUtil.jumpToActivity(
                        "/esstore/CommonAnalyseFilterRuleActivity",
                        CommonEvent.JUMP_TO_COMMON_ANALYSE_FILTER_RULE_ACTIVITY,
                        AnalyseFilterBean(
                            store = MShopInfo(it.shopId, it.shopName),
                            activityType = if(mInitModule is GoodAnalyseModule){ACTIVITY_TYPE_ANALYSE_GOODS}else{ACTIVITY_TYPE_ANALYSE_OVERVIEW},
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Goods mode: builds the goods title, goods fragments and a report link, and turns off
     * swiping.
     */
    inner class GoodAnalyseModule : IInitModule, IBackTitle {
        override fun initTitle(titleBar: TitleBar?) {
            titleBar?.apply {
                setTitle("商品分析")
                setRightTitle("查看报表")
                setRightColor(ContextCompat.getColor(this@CommonAnalyseActivity, R.color.color_38B3FF))
                rightView?.setOnClickListener {
                    JumpUtil.jumpToActivity(
                        "/esstore/GoodsAnalyseFormActivity",
                        CommonEvent.JUMP_TO_ANALYSE_FORM_ACTIVITY,
                        ACTIVITY_TYPE_ANALYSE_GOODS
                    )
                }
            }
        }

        override fun initView() {
            // The fragment order must match tabTitles, because the mediator labels each tab by the
            // same position.
            val vpGoodAnalyse = findViewById<ViewPager2>(R.id.vpGoodAnalyse)
            val fragments = mutableListOf(
                GoodsAnalyseFragment(DateStatisticType.LastDay),
                GoodsAnalyseFragment(DateStatisticType.Last7Day),
                GoodsAnalyseFragment(DateStatisticType.Last30Day),
            )
            vpGoodAnalyse.adapter = GoodsAnalyseStateAdapter(
                this@CommonAnalyseActivity,
                fragments
            )
            // attach links the tab selection to the pager pages and calls the lambda once per page
            // to set the label.
            TabLayoutMediator(
                findViewById(R.id.tabLayout),
                findViewById(R.id.vpGoodAnalyse)
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }

        /**
         * With user input disabled, pages cannot be swiped; they change only through the tab
         * layout.
         */
        override fun initData() {
            findViewById<ViewPager2>(R.id.vpGoodAnalyse).apply {
                isUserInputEnabled = false
            }
        }

        override fun initEvent() {

        }

        override fun observer() {

        }
    }

    /**
     * Overview mode: same layout as goods mode, but with overview fragments, the overview type
     * passed to the report screen, and swiping left enabled.
     */
    inner class OverviewAnalyseModule : IInitModule, IBackTitle {
        override fun initTitle(titleBar: TitleBar?) {
            titleBar?.apply {
                setTitle("总览分析")
                setRightTitle("查看报表")
                setRightColor(ContextCompat.getColor(this@CommonAnalyseActivity, R.color.color_38B3FF))
                // Both modes open the same report route and pass their own type constant, so the
                // report screen knows which mode it came from.
                rightView?.setOnClickListener {
                    JumpUtil.jumpToActivity(
                        "/esstore/GoodsAnalyseFormActivity",
                        CommonEvent.JUMP_TO_ANALYSE_FORM_ACTIVITY,
                        ACTIVITY_TYPE_ANALYSE_OVERVIEW
                    )
                }
            }
        }

        override fun initView() {
            val vpGoodAnalyse = findViewById<ViewPager2>(R.id.vpGoodAnalyse)
            val fragments = mutableListOf(
                OverviewAnalyseFragment(DateStatisticType.LastDay),
                OverviewAnalyseFragment(DateStatisticType.Last7Day),
                OverviewAnalyseFragment(DateStatisticType.Last30Day),
            )
            vpGoodAnalyse.adapter = GoodsAnalyseStateAdapter(
                this@CommonAnalyseActivity,
                fragments
            )
            TabLayoutMediator(
                findViewById(R.id.tabLayout),
                findViewById(R.id.vpGoodAnalyse)
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }

        override fun initData() {

        }

        override fun initEvent() {

        }

        override fun observer() {

        }
    }

}
