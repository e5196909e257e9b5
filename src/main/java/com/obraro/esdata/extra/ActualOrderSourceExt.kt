/*
 * Fills the order-source section of DataHomeFragment with three views: a donut pie chart of actual
 * orders per channel, a list of per-channel rows, and a three-column grid of five fixed channel
 * categories. initOrderSourceRealChart styles the chart and installs a custom renderer.
 * initOrderSourceRecycler later takes the fetched channel data, sums the effective counts and
 * writes each item's percentage share into its scale field. It then hands the same list to the
 * list adapter and to setOrderSourceRealChart, which reads those scale values, so the share loop
 * must run before the chart is filled. When the list is null or empty, the list and grid are
 * hidden, the chart is cleared and a no-data text is shown instead.
 */
package com.obraro.esdata.extra

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraro.esdata.R
import com.obraro.esdata.adapter.OrderClassifyAdapter
import com.obraro.esdata.adapter.OrderSourceAdapter
import com.obraro.esdata.bean.ChannelStatisticsBean
import com.obraro.esdata.bean.ChannelStatisticsData
import com.obraro.esdata.bean.OrderClassifyBean
import com.obraro.esdata.view.fragment.DataHomeFragment
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.custom.OrderSourcePieChartRenderer
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * 实际订单来源
 */
// 初始化饼状图
fun DataHomeFragment.initOrderSourceRealChart() {
    // Views are looked up by id through requireView() on every call, so these functions may only
    // run while the fragment's view exists.
    val chartView = requireView().findViewById<PieChart>(R.id.chart_order_source_real)

    chartView.setNoDataTextColor(chartView.resources.getColor(R.color.colorPrimary))

    // 没有数据时展示的文本
    chartView.setNoDataText("暂无数据")

    // 设置是否可以旋转
    chartView.isRotationEnabled = true
    // 设置是否可以触摸
    chartView.isTouchEnabled = true
    // With percent values on, the chart turns each slice value into its share of the total before
    // formatting; because the entry values are already percentages, the shares come out about the
    // same.
    chartView.setUsePercentValues(true)
    chartView.description.isEnabled = false

    // 松手后旋转的速度
    chartView.dragDecelerationFrictionCoef = 0.95f
    // 饼状图中间显示文字
    chartView.setDrawCenterText(true)
    // The extra top and bottom offsets leave room for the value labels drawn outside the slices
    // with connector lines.
    chartView.setExtraOffsets(0f, 19f, 0f, 19f)

    chartView.isDrawHoleEnabled = true
    // 设置饼图中间空白区域的颜色
    chartView.setHoleColor(Color.WHITE)
    // 设置饼图中间的区域占整个饼图的百分比
    chartView.holeRadius = 70f
    // 设置透明圆环的颜色
    chartView.setTransparentCircleColor(Color.WHITE)
    // 设置透明圆环的透明度
    chartView.transparentCircleAlpha = 110
    // 设置透明圆环的半径
    chartView.transparentCircleRadius = 60f
    // 设置初始旋转角度
    chartView.rotationAngle = 0f
    // 设置饼图是否可以转动
    chartView.isRotationEnabled = true
    // 设置点击是否高亮显示
    chartView.isHighlightPerTapEnabled = true
    // The Y animation runs for 1400 ms with ease-in-out easing.
    chartView.animateY(1400, Easing.EaseInOutQuad)
    // Entry labels are off, so the only text on the slices comes from the values drawn outside
    // them.
    chartView.setDrawEntryLabels(false)

    // 使用自定义渲染器
    requireView().findViewById<PieChart>(R.id.chart_order_source_real)
        .renderer = OrderSourcePieChartRenderer(
        chartView,
        chartView.animator,
        chartView.viewPortHandler
    )
}

/**
 * Each entry's value is read from the scale field, which initOrderSourceRecycler fills before
 * calling this; sumCount only feeds the center text.
 */
fun DataHomeFragment.setOrderSourceRealChart(sumCount : Int, channelStatistics: MutableList<ChannelStatisticsBean>) {
    val chartView = requireView().findViewById<PieChart>(R.id.chart_order_source_real)

    // An empty list clears the old data, so the no-data text shows instead of stale slices.
    if (channelStatistics.isEmpty()) {
        chartView.clear()
        chartView.setNoDataText("暂无数据")
        chartView.invalidate()
        return
    }


    setOrderSourceLegend()

    chartView.centerText = getSourceRealCenterText(sumCount)

    val entries = mutableListOf<PieEntry>()
    channelStatistics.apply {
        if (size > 0) {
            // An accuracy of 1 builds the format "%.1f". For example, a scale of 25.0 with 30
            // effective orders gives the label "<name> 25.0%\n30单".
            val accuracy = 1
            for (i in channelStatistics.indices) {
                val value = channelStatistics[i]
                entries.add(
                    PieEntry(
                        value.scale.toFloat(), "${value.channelName} " +
                                "${
                                    String.format(
                                        "%." + accuracy + "f",
                                        value.scale
                                    )
                                }%\n${value.effectiveCount}单"
                    )
                )
            }
        }
    }

    val dataSet = PieDataSet(entries, "实际订单来源")

    // 设置每个饼块之间的间隔
    dataSet.sliceSpace = 0f
    // A zero selection shift keeps a tapped slice from moving outward.
    dataSet.selectionShift = 0f
    // Colors are matched to entries by position, in the order of channelStatistics.
    dataSet.colors = getOrderSourceValueColor(channelStatistics)
    dataSet.valueLinePart1OffsetPercentage = 80f
    dataSet.valueLinePart1Length = 0.4f
    dataSet.valueLinePart2Length = 0.3f
    // Values are drawn outside the slice; the first line segment starts at 80% of the radius.
    dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
    dataSet.isUseValueColorForLine = true


    val data = PieData(dataSet)
    data.setValueFormatter(OrderSourceValueFormatter)
    data.setValueTextSize(12f)
    data.setValueTextColor(chartView.resources.getColor(R.color.color_7C7C7C))

    chartView.data = data

    // Passing null drops any highlight left over from the previous data.
    chartView.highlightValues(null)
    chartView.invalidate()
}

fun DataHomeFragment.initOrderSourceRecycler(channelData: ChannelStatisticsData) {
    val dataList = channelData.channelStatistics

    if (dataList.isNullOrEmpty()) {
        requireView().findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerOrderSource).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.chart_order_source_classify).visibility = View.GONE
        requireView().findViewById<PieChart>(R.id.chart_order_source_real).clear()
        requireView().findViewById<PieChart>(R.id.chart_order_source_real).setNoDataText("暂无数据")
        requireView().findViewById<PieChart>(R.id.chart_order_source_real).invalidate()
        return
    }

    requireView().findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
    requireView().findViewById<RecyclerView>(R.id.recyclerOrderSource).visibility = View.VISIBLE
    requireView().findViewById<RecyclerView>(R.id.chart_order_source_classify).visibility = View.VISIBLE
    // 展示列表
    requireView().findViewById<RecyclerView>(R.id.recyclerOrderSource).layoutManager = LinearLayoutManager(activity)
    // For example, counts of 30 and 90 give a sumCount of 120, so the scales become 25.0 and 75.0.
    var sumCount = 0

    for (i in dataList.indices) {
        sumCount += dataList[i].effectiveCount
    }

    // 计算占比
    for (i in dataList.indices) {
        // When sumCount is 0, every scale keeps its previous value, so there is no division by
        // zero.
        if (sumCount > 0) {
            dataList[i].scale = (dataList[i].effectiveCount.toDouble() / sumCount.toDouble()) * 100
        }
    }

    val orderSourceAdapter = OrderSourceAdapter()
    requireView().findViewById<RecyclerView>(R.id.recyclerOrderSource).adapter = orderSourceAdapter
    // The same list objects, now holding their scale values, go to both the adapter and the chart.
    orderSourceAdapter.setNewInstance(dataList)

    setOrderSourceRealChart(sumCount, dataList)

    // The category grid is rebuilt each time data is loaded.
    initOrderSourceClassify()
}

// 初始化分类
fun DataHomeFragment.initOrderSourceClassify() {
    val orderClassifyAdapter = OrderClassifyAdapter()
    // Three columns put the five categories on two rows.
    requireView().findViewById<RecyclerView>(R.id.chart_order_source_classify).layoutManager = GridLayoutManager(activity, 3)
    requireView().findViewById<RecyclerView>(R.id.chart_order_source_classify).adapter = orderClassifyAdapter
    orderClassifyAdapter.setNewInstance(getOrderSourceClassify())
}

private fun getOrderSourceClassify():MutableList<OrderClassifyBean> {
    val source = mutableListOf<OrderClassifyBean>()
    // This builds five fixed categories with ids 0 to 4; the else branch does not run for this
    // range.
    for (i in 0 until 5) {
        val name = when (i) {
            0 -> {
                "饿了么星选"
            }

            1 -> {
                "饿了么外卖"
            }

            2 -> {
                "美团外卖"
            }

            3 -> {
                "小程序"
            }

            4 -> {
                "商家自有"
            }

            else -> {
                ""
            }
        }
        val bean = OrderClassifyBean(i, name)
        source.add(bean)
    }
    return source
}

/**
 * Gives one color for each of the five matched channel names; a name outside them adds no color.
 */
private fun DataHomeFragment.getOrderSourceValueColor(
    channelStatistics: MutableList<ChannelStatisticsBean>
): MutableList<Int> {
    val colors = mutableListOf<Int>()
    val brightRed = resources.getColor(R.color.color_FC6969)
    val brightBlue = resources.getColor(R.color.color_38B3FF)
    val brightYellow = resources.getColor(R.color.color_FF9F05)
    val brightGreen = resources.getColor(R.color.color_53E69D)
    val brightPurple = resources.getColor(R.color.color_6F6CFF)
    for (i in channelStatistics.indices) {
        val name = channelStatistics[i].channelName
        when (name) {
            "饿了么星选" -> {
                colors.add(brightRed)
            }

            "美团" -> {
                colors.add(brightYellow)
            }

            "小程序" -> {
                colors.add(brightGreen)
            }

            "饿了么" -> {
                colors.add(brightBlue)
            }

            "商家自有" -> {
                colors.add(brightPurple)
            }
        }
    }
    return colors
}

// 设置图例的样式
private fun DataHomeFragment.setOrderSourceLegend() {
    val chartView = requireView().findViewById<PieChart>(R.id.chart_order_source_real)
    val legend = chartView.legend
    // The legend is turned off, so the slices are identified only by their outside value labels.
    legend.isEnabled = false
    legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM //垂直对齐底部
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER //水平居中
    legend.orientation = Legend.LegendOrientation.HORIZONTAL //水平摆放
    legend.form = Legend.LegendForm.CIRCLE //图示样式：圆形
    legend.formSize = 8f //图示大小
    legend.formToTextSpace = 5f
    legend.setDrawInside(false) //false  图示在外，true 图示在内
    legend.isWordWrapEnabled = true
    legend.xEntrySpace = 5f // 水平间距
    legend.yEntrySpace = 0f // 垂直距离
    legend.yOffset = 0f // y方向偏移
    legend.textSize = 12f
    legend.textColor = requireActivity().resources.getColor(R.color.color_979797)
    legend.maxSizePercent = 0.6f //图例最多占图表的百分比
}

private fun DataHomeFragment.getSourceRealCenterText(sumCount : Int): SpannableString {
    // For example, a sumCount of 125 gives "125\n总单量", of length 7. The range 0 to length-4 (3)
    // covers "125", and length-3 (4) to 7 covers "总单量", which leaves the newline unstyled.
    val centerText = SpannableString("$sumCount\n总单量")
    // The count is drawn at 1.5 times the normal size and the label below it at 1.2 times.
    centerText.setSpan(
        RelativeSizeSpan(1.5f), 0, centerText.length - 4,
        0
    )
    centerText.setSpan(
        ForegroundColorSpan(requireActivity().resources.getColor(R.color.color_333333)),
        0,
        centerText.length - 4,
        0
    )
    centerText.setSpan(
        RelativeSizeSpan(1.2f), centerText.length - 3, centerText.length,
        0
    )
    centerText.setSpan(
        ForegroundColorSpan(requireActivity().resources.getColor(R.color.color_2A2A2A)),
        centerText.length - 3,
        centerText.length,
        0
    )
    return centerText
}
