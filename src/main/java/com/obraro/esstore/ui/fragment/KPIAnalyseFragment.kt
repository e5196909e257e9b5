/*
 * Shows a chart of the top ten cities by KPI for either one month or a whole year, depending on
 * the length of the date argument. Lazy mode is enabled, and initData starts an auto refresh whose
 * onRefresh calls getCityKPITop. The observer then passes cityKPIStatList to the chart view built
 * in initView and ends the refresh.
 */
package com.obraro.esstore.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obraro.base.base.fragment.BaseRefreshVMFragment
import com.obraro.esstore.R
import com.obraro.esstore.logic.viewmodel.KPIAnalyseViewModel
import com.obraro.esstore.ui.widget.chart.CityKPITopChartView

class KPIAnalyseFragment(date: String? = null) : BaseRefreshVMFragment<KPIAnalyseViewModel>() {
    /**
     * The date is kept in the arguments bundle so it is still available after the fragment is
     * recreated through the default constructor.
     */
    init { date?.let { arguments = Bundle().apply { putString("date", it) } } }
    val date: String get() = requireArguments().getString("date")!!
    override var useLazyMode: Boolean = true

    private lateinit var cityKPITopChartView: CityKPITopChartView

    private fun isWholeYear(): Boolean = (date.length <= 4)

    override fun onSetRealContentView(): Int = R.layout.esstore_fragment_k_p_i_analyse
    override fun initView() {
        super.initView()

        // Only whole-year mode replaces the chart title, and monthly mode keeps the title defined
        // in the layout.
        if (isWholeYear()) {
            requireView().findViewById<TextView>(R.id.tvKpiChartTitle).run {
                text = "TOP10 城市销售达标分析（全年）"
            }
        }
        cityKPITopChartView = CityKPITopChartView(
                requireView().findViewById(R.id.chartCityKPI)
        ).Builder().build()
    }

    override fun initData() {
        super.initData()

        swipeContentView.autoRefresh()
    }

    override fun observer() {
        super.observer()
        viewModel.cityKPIResponseLiveData.observe(this, {
            cityKPITopChartView.show(it.cityKPIStatList)
            finishRefresh()
        })
    }

    override fun onRefresh() {
        viewModel.run {
            if (!isWholeYear()) {
                // The month is passed exactly as written in the date, so "2021-03" sends "03", and
                // its leading zero is not stripped.
                getCityKPITop(date.substring(5), date.substring(0, 4))
            } else {
                getCityKPITop(year = date.substring(0, 4))
            }
        }
    }

    override fun onLoadMore() {
    }

    override fun initEvent() {
        super.initEvent()

        // 内容区域的点击事件在此消费掉
        activity?.findViewById<View>(android.R.id.content)?.run {
            setOnClickListener { }
        }
    }


}
