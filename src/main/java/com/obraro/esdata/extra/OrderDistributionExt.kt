/*
 * Builds and fills a three-bar chart of the day's order counts inside DataHomeFragment.
 * initOrderDistributedChart sets up the chart once: touch, legend and the right axis are turned
 * off, bars get a rounded renderer, and the three category labels are fixed.
 * setOrderDistributedChart then takes counts from a ShopDayInfoBean. On the first call it creates
 * the data set, and on later calls it only swaps the entries, so the styling set at creation
 * stays. Both chart functions look up the view with view!!, so they must run only while the
 * fragment's view exists.
 */
package com.obraro.esdata.extra

import com.obraro.esdata.R
import com.obraro.esdata.bean.ShopDayInfoBean
import com.obraro.esdata.view.fragment.DataHomeFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.custom.RadiusBarRender
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Fill
import com.github.mikephil.charting.utils.ViewPortHandler

//柱状图数值按整数显示
private val barChartValueFormatter by lazy {
    // toInt cuts off the fraction, so 3.0 is drawn as "3" and 2.9 as "2". One instance is created
    // lazily and shared by every chart that uses it.
    object : IValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return value.toInt().toString()
        }
    }
}

fun DataHomeFragment.initOrderDistributedChart(){
    //订单分布
    val chartOrderDistributed = view!!.findViewById<BarChart>(R.id.chart_order_distributed)
    //关闭图表描述
    chartOrderDistributed.description.isEnabled = false
    // 设置在柱状图上最大的显示数目
    chartOrderDistributed.setMaxVisibleValueCount(60)
    // 设置阴影效果
    chartOrderDistributed.setDrawBarShadow(false)
    // 设置网格背景
    chartOrderDistributed.setDrawGridBackground(false)

    chartOrderDistributed.setNoDataText("暂无数据")
    chartOrderDistributed.setNoDataTextColor(chartOrderDistributed.resources.getColor(R.color.colorPrimary))
    //启用/禁用拖动
    chartOrderDistributed.isDragEnabled = false
    // 设置是否可以缩放
    chartOrderDistributed.isScaleEnabled  = false
    //禁用双指缩放
    chartOrderDistributed.setPinchZoom(false)
    //禁用触摸
    chartOrderDistributed.setTouchEnabled(false)
    //设置右侧y轴
    val rightAxis = chartOrderDistributed.axisRight
    rightAxis.isEnabled = false

    chartOrderDistributed.animateY(1500)
    //是否显示图例说明
    val l = chartOrderDistributed.legend
    l.isEnabled = false

    // Replaces the default bar renderer, passing the chart's own animator and viewport handler.
    // The chart passed in is found again by the same id, so it is the same view as
    // chartOrderDistributed.
    chartOrderDistributed.renderer = RadiusBarRender(
        view!!.findViewById<BarChart>(R.id.chart_order_distributed),
        chartOrderDistributed.animator,
        chartOrderDistributed.viewPortHandler,
        10F,
        0F,
        10F,
        0F
    )


    // This adds to the current offset instead of setting it, so each call of this function adds
    // another 16.
    chartOrderDistributed.extraBottomOffset = chartOrderDistributed.extraBottomOffset + 16F
    //控制横向坐标方向
    val xAxis = chartOrderDistributed.xAxis
    //显示位置
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawAxisLine(false)
    //控制横向线排布
    xAxis.setDrawGridLines(false)
    //一个屏幕显示的x轴数目
    xAxis.labelCount = 3
    //x轴字体大小
    xAxis.textSize = 13f
    xAxis.textColor = chartOrderDistributed.resources.getColor(R.color.color_979797)
    xAxis.axisLineColor = chartOrderDistributed.resources.getColor(R.color.color_DDDDDD)

    val xData = ArrayList<String>()
    xData.add("有效订单")
    xData.add("预订单")
    xData.add("失效订单")
    // 对应图表每一个柱形图表的名字
    xAxis.valueFormatter = object: IndexAxisValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // The x value is used as a list index. Bars sit at x = 0, 1 and 2, so 1.0 picks the
            // second label. Any index outside 0..2 would throw.
            return xData[value.toInt()]
        }
    }

    //获取左边y 轴的方向
    val leftAxis = chartOrderDistributed.axisLeft
   leftAxis.isEnabled = true
    leftAxis.setDrawAxisLine(false)
    //显示y轴 5个点
    leftAxis.setLabelCount(5, false)
    //y轴线排布
    leftAxis.setDrawGridLines(true)
    leftAxis.textColor = chartOrderDistributed.resources.getColor(R.color.color_979797)
    leftAxis.gridColor = chartOrderDistributed.resources.getColor(R.color.color_DDDDDD)
    // Keeps the baseline at zero, so bars start from the bottom even when all three counts are
    // zero.
    leftAxis.axisMinimum = 0f
    leftAxis.setDrawLabels(false)

}

fun DataHomeFragment.setOrderDistributedChart(shopDay: ShopDayInfoBean){
    val chartOrderDistributed = view!!.findViewById<BarChart>(R.id.chart_order_distributed)
    // 确定柱子各自的数据

    val yData = arrayListOf<BarEntry>()
    // The x positions 0, 1 and 2 must match the label order in xData and the color order in the
    // two color helpers.
    yData.add(BarEntry(0f, shopDay.effectiveCount.toFloat()))
    yData.add(BarEntry(1f, shopDay.preOrderCount.toFloat()))
    yData.add(BarEntry(2f, shopDay.cancelCount.toFloat()))
    // After the first call the data set already exists, so only its values change.
    if (chartOrderDistributed.data != null &&
        chartOrderDistributed.data.dataSetCount > 0){

        val set1 = (chartOrderDistributed.data as BarData).getDataSetByIndex(0) as BarDataSet
        // Swapping entries keeps the fills, value colors and formatter set in the else branch.
        // notifyDataChanged recomputes the data's min and max, notifyDataSetChanged refreshes the
        // axes, and invalidate redraws.
        set1.entries = yData
        (chartOrderDistributed.data as BarData).notifyDataChanged()

        chartOrderDistributed.notifyDataSetChanged()
        chartOrderDistributed.invalidate()
    }else{
        val set1 = BarDataSet(yData, "订单分布")
        set1.fills = getOrderDistributedFillsColor()
        set1.setDrawValues(true)
        val dataSet: ArrayList<IBarDataSet> = ArrayList()
        dataSet.add(set1)
        val data = BarData(dataSet)
        data.setValueTextSize(13f)
        data.setValueTextColors(getOrderDistributedValueColor())
        // Bar width is in x units. Entries are 1 apart, so each bar fills 30% of its slot.
        data.barWidth = 0.3f
        data.setValueFormatter(barChartValueFormatter)
        chartOrderDistributed.data = data
        // Pads the x range by half a bar width so the bars at x = 0 and x = 2 are not clipped.
        chartOrderDistributed.isFitBars = true

        chartOrderDistributed.invalidate()
    }
}

/**
 * Index order is effective, pre-order, cancelled. This list colors the value text and also
 * supplies the end color of each bar's fill.
 */
fun DataHomeFragment.getOrderDistributedValueColor(): List<Int> = arrayListOf<Int>().apply {
    add(resources.getColor(R.color.color_38B3FF))
    add(resources.getColor(R.color.color_FC6969))
    add(resources.getColor(R.color.color_FF9F05))
}

fun DataHomeFragment.getOrderDistributedFillsColor(): List<Fill> = arrayListOf<Fill>().apply {
    val startColor = resources.getColor(R.color.white)

    val endColor = getOrderDistributedValueColor()

    // This loop reads exactly three colors, so the list above must hold at least three. Each bar
    // gets a gradient from white to the color at its own index.
    for (value in 0 until 3){
        add(Fill(startColor, endColor[value]))
    }
}
