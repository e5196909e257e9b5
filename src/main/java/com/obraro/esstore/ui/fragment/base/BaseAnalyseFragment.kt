/*
 * Base for analysis screens that show a statistics date label and load their content by starting a
 * refresh on the swipe view. The date type is kept in the fragment arguments, so it is still there
 * when the fragment is rebuilt from them. initView builds the label from that type, and initData
 * starts the first refresh. For the custom-date type, the range comes from the filter bean of the
 * hosting filter activity. manualUpdateContentWhenFilter writes that range to the label again and
 * refreshes.
 */
package com.obraro.esstore.ui.fragment.base

import android.os.Bundle
import android.widget.TextView

import com.obraro.base.app.constants.AppConstants
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.fragment.BaseRefreshVMFragment
import com.obraro.base.utils.CommonUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.eventbus.AnalyseFilterBean
import com.obraro.esstore.ui.activity.CommonAnalyseFilterActivity

/**
 * 通用 分析页 基类
 *
 */
abstract class BaseAnalyseFragment<VM : BaseViewModel>(dateStatisticType: AppConstants.DateStatisticType?) : BaseRefreshVMFragment<VM>() {
    /**
     * Only a non-null type is written to the arguments. When null is passed, the arguments must
     * already hold this key, or the getter below throws.
     */
    init { dateStatisticType?.let { arguments = Bundle().apply { putSerializable("dateStatisticType", it) } } }
    val dateStatisticType get() = requireArguments().getSerializable("dateStatisticType") as AppConstants.DateStatisticType

    override var useLazyMode = true

    override fun initView() {
        super.initView()
        this.view!!.findViewById<TextView>(R.id.tvStatisticsDate).text = when (dateStatisticType) {
            // Each fixed range ends yesterday. For example, Last7Day shows the dates from 8 days
            // ago to 1 day ago.
            AppConstants.DateStatisticType.LastDay -> "数据日期 ${CommonUtil.getPreDataStrFromNow(-2L)}~${CommonUtil.getPreDataStrFromNow(-1L)}"
            AppConstants.DateStatisticType.Last7Day -> "数据日期 ${CommonUtil.getPreDataStrFromNow(-8L)}~${CommonUtil.getPreDataStrFromNow(-1L)}"
            AppConstants.DateStatisticType.Last30Day -> "数据日期 ${CommonUtil.getPreDataStrFromNow(-31L)}~${CommonUtil.getPreDataStrFromNow(-1L)}"
            // The text is null when the host is not the filter activity or it has no filter bean.
            AppConstants.DateStatisticType.CustomDate -> this.getAnalyseFilterBeanWhenFilterActivity()?.let { "数据日期 ${it.startTime}~${it.endTime}" }
        }
    }

    /**
     * 若所属activity为筛选界面则获取筛选条件对象
     */
    fun getAnalyseFilterBeanWhenFilterActivity(): AnalyseFilterBean? {
        return (activity as? CommonAnalyseFilterActivity)?.analyseFilterBean
    }

    override fun initData() {
        super.initData()
        swipeContentView.autoRefresh()
    }

    /**
     * 由外来数据手动更新内容
     * 适用于dateStatisticType为CustomDate的类型
     * 当dateStatisticType不为CustomDate类型时，此方法不执行任何操作
     */
    fun manualUpdateContentWhenFilter() {
        // Fixed-range types keep the label set in initView, so only CustomDate goes on.
        if (dateStatisticType != AppConstants.DateStatisticType.CustomDate) {
            return
        }
        this.view!!.findViewById<TextView>(R.id.tvStatisticsDate).text = this.getAnalyseFilterBeanWhenFilterActivity()?.let { "数据日期 ${it.startTime}~${it.endTime}" }
        swipeContentView.autoRefresh()
    }
}
