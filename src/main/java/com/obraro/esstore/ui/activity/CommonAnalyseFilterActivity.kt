/*
 * Shows a goods or overview analysis screen built from filter settings that arrive as a sticky
 * EventBus event. The received AnalyseFilterBean picks both the title and which analysis fragment
 * is added, so it must be delivered before initTitle or setBottomContentView runs. Otherwise the
 * lateinit access throws. The right title button opens the filter-rule screen with the current
 * bean. When this activity then gets a new intent, the existing fragment is told to refresh.
 */
package com.obraro.esstore.ui.activity

import android.content.Intent
import androidx.core.content.ContextCompat
import com.obraro.base.app.constants.AppConstants.DateStatisticType
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.base.utils.JumpUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.eventbus.AnalyseFilterBean
import com.obraro.esstore.ui.activity.CommonAnalyseActivity.Companion.ACTIVITY_TYPE_ANALYSE_OVERVIEW
import com.obraro.esstore.ui.fragment.GoodsAnalyseFragment
import com.obraro.esstore.ui.fragment.OverviewAnalyseFragment
import com.obraro.esstore.ui.fragment.base.BaseAnalyseFragment
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonAnalyseFilterActivity : BaseTitleVMActivity<BaseViewModel>(), EventReceiver {

    /**
     * Set only in addContentFragment; onNewIntent calls into it, so it must already exist by then.
     */
    private lateinit var addFragment: BaseAnalyseFragment<*>

    lateinit var analyseFilterBean: AnalyseFilterBean

    /**
     * Being sticky, this still receives a RETURN event posted before registration. Removing it
     * afterwards stops the same bean being redelivered to later subscribers. Every other
     * CommonEvent value is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onJumpToThis(commonEvent: CommonEvent) {
        when (commonEvent) {
            CommonEvent.COMMON_ANALYSE_FILTER_RULE_ACTIVITY_RETURN -> {
                // Throws ClassCastException if obj holds anything other than an AnalyseFilterBean.
                analyseFilterBean = commonEvent.obj as AnalyseFilterBean
                removeStickyEvent(commonEvent)
            }
            else -> {}
        }
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.apply {
            setTitle(generateTitle())
            setRightTitle("筛选条件")
            setRightColor(ContextCompat.getColor(this@CommonAnalyseFilterActivity, R.color.color_38B3FF))
            // Sends the current bean so the rule screen starts from the filter already in use.
            rightView.setOnClickListener {
                JumpUtil.jumpToActivity(
                    "/esstore/CommonAnalyseFilterRuleActivity",
                    CommonEvent.JUMP_TO_COMMON_ANALYSE_FILTER_RULE_ACTIVITY,
                    analyseFilterBean
                )
            }
        }
    }

    override fun setBottomContentView() {
        addContentFragment()
    }

    private fun addContentFragment() {
        // Every activityType other than the overview constant, including unknown values, gets the
        // goods fragment.
        addFragment =  if (analyseFilterBean.activityType != ACTIVITY_TYPE_ANALYSE_OVERVIEW) {
            GoodsAnalyseFragment(DateStatisticType.CustomDate)
        } else {
            OverviewAnalyseFragment(DateStatisticType.CustomDate)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.layoutContainer, addFragment)
            .commit()
    }

    override fun onSetBottomContentView(): Int {
        return 0
    }

    /**
     * This is called when the Activity is already running and it's given a new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reuses the fragment added earlier instead of adding a new one.
        addFragment.manualUpdateContentWhenFilter()
    }

    private fun generateTitle(): String {
        return if (analyseFilterBean.activityType != ACTIVITY_TYPE_ANALYSE_OVERVIEW) {
            "商品分析筛选"
        } else{
            "总览分析筛选"
        }
    }

}
