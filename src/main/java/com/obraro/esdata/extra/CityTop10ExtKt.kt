/*
 * Extension functions on DataHomeFragment set up the chart_city_top bar chart once and then fill
 * it with a ranking of area amounts. Each area gets a bar at x = its index, labelled with its
 * areaName. A CityTopMarkerView is built from the same list. A null or empty list clears the chart
 * instead of drawing bars.
 */
package com.obraro.esdata.extra

import com.obraro.esdata.R
import com.obraro.esdata.bean.ChainShopAreaBean
import com.obraro.esdata.bean.ChainShopAreaMoney
import com.obraro.esdata.view.fragment.DataHomeFragment
import com.obraro.esdata.view.marker.CityTopMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.custom.RadiusBarRender
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Fill

fun DataHomeFragment.initCityTopChart() {

    with(requireView().findViewById<BarChart>(R.id.chart_city_top)) {
        val description = description
        description.isEnabled = false

        setMaxVisibleValueCount(60)
        setDrawBarShadow(false)
        setDrawGridBackground(false)

        setNoDataText("暂无数据")
        setNoDataTextColor(resources.getColor(R.color.colorPrimary))

        isDragEnabled = false
        setScaleEnabled(false)
        setPinchZoom(false)
        setTouchEnabled(true)

        val rightAxis = axisRight
        rightAxis.isEnabled = false

        animateY(1500)

        val legend = legend
        legend.isEnabled = false

        // RadiusBarRender replaces the default renderer and uses the chart's own animator and
        // viewport handler.
        val render = RadiusBarRender(requireView().findViewById(R.id.chart_city_top),
                animator, viewPortHandler, 10f, 0f, 10f, 0f)
        renderer = render

        // 底部额外偏移16f
        extraBottomOffset = extraBottomOffset + 16f
        val xAxis = xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //设置 X轴上显示竖线 是否有网格
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.textSize = 9f
        // A granularity of 1 keeps the labels on whole indices, so each label maps to exactly one
        // area.
        xAxis.granularity = 1f
        xAxis.textColor = resources.getColor(R.color.color_979797)
        xAxis.axisLineColor = resources.getColor(R.color.color_DDDDDD)

        // 左边的轴线
        val leftAxis = axisLeft
        leftAxis.isEnabled = true
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = activity!!.resources.getColor(R.color.color_DDDDDD)
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = resources.getColor(R.color.color_DDDDDD)
        leftAxis.textColor = resources.getColor(R.color.color_979797)
    }

}

fun DataHomeFragment.setCityTopData(areaMoney: ChainShopAreaMoney) {
    requireView().findViewById<BarChart>(R.id.chart_city_top).run {
        // The marker is set before the empty check, so it is replaced even when the chart is then
        // cleared. context!! throws if the view has no context.
        this.marker = CityTopMarkerView(this.context!!, areaMoney.chainTopShopAreaResult)
        if (areaMoney.chainTopShopAreaResult.isNullOrEmpty()) {
            // clear() drops the data, so the next non-empty call goes through the create branch
            // with a new dataset.
            clear()
            setNoDataText("暂无数据")
            invalidate()
            return
        }

        val xData = getCityTopXData(areaMoney.chainTopShopAreaResult)
        xAxis.valueFormatter = object : IndexAxisValueFormatter() {

            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                val xIndex = value.toInt()
                // Indices outside the list, such as padding positions, get an empty label.
                return if (xIndex in xData.indices) xData[xIndex] else ""
            }
        }
        xAxis.setLabelCount(areaMoney.chainTopShopAreaResult.size)

        // 新的数据集
        val values = mutableListOf<BarEntry>()
        for (i in 0 until areaMoney.chainTopShopAreaResult.size) {
            val `val` = areaMoney.chainTopShopAreaResult[i].money.toFloat()
            values.add(BarEntry(i.toFloat(), `val`))
        }

        val set1: BarDataSet
        // The reuse path keeps the existing fills and only swaps the entries, then notifies so the
        // axis ranges recompute.
        if (data != null && data.dataSetCount > 0) {
            set1 = data.getDataSetByIndex(0) as BarDataSet
            set1.entries = values
            data.notifyDataChanged()
            notifyDataSetChanged()
        } else {
            set1 = BarDataSet(values, "城市Top10")
            // A single Fill with two colours applies the same white-to-blue gradient to every bar.
            set1.fills = getCityTopFillsColor(this@setCityTopData)
            set1.setDrawValues(false)

            val dataSets = mutableListOf<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            this.data = data
            // Fit-bars pads the x range by half a bar width so the end bars are not cut off. It is
            // set only when the data is first created.
            setFitBars(true)
        }
        //设置自动宽度
        this.data.barWidth = if (areaMoney.chainTopShopAreaResult.size < 5)
            (areaMoney.chainTopShopAreaResult.size.toFloat() / 12f) else
                (areaMoney.chainTopShopAreaResult.size.toFloat() /
                        (3.8f * areaMoney.chainTopShopAreaResult.size.toFloat()))
        invalidate()
    }
}

/**
 * Returns the area names in list order, or an empty list when the input is null or empty.
 */
private fun getCityTopXData(topData: List<ChainShopAreaBean>?): List<String> {
    val xData = mutableListOf<String>()
    if (!topData.isNullOrEmpty()) {
        for (i in topData.indices) {
            xData.add(topData[i].areaName)
        }
    }
    return xData
}

private fun getCityTopFillsColor(fragment: DataHomeFragment): List<Fill> {
    val fillColors = mutableListOf<Fill>()
    fillColors.add(Fill(fragment.resources.getColor(R.color.white),
            fragment.resources.getColor(R.color.color_38B3FF)))
    return fillColors
}
