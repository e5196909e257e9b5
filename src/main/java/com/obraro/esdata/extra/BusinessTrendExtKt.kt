/*
 * Extension functions on DataHomeFragment style the chart_order_trend line chart and then fill it
 * with growth-rate points, one point per growData element. initOrderTrendChart applies chart, axis
 * and left-label styling. setOrderTrendChart turns each non-null element into an Entry, sets the x
 * labels and the left-axis minimum, and either reuses or creates the single LineDataSet. It also
 * installs a selection listener that copies the touched element's date, turnover and rate into
 * three text views. Each step looks the chart up through requireView(), so both functions need the
 * fragment's view to exist.
 */
package com.obraro.esdata.extra

import androidx.core.content.ContextCompat
import com.obraro.base.extra.requestTouchEvent
import com.obraro.esdata.R
import com.obraro.esdata.bean.ShopGrowRateData
import com.obraro.esdata.view.fragment.DataHomeFragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import android.widget.TextView
import kotlin.math.roundToInt

fun DataHomeFragment.initOrderTrendChart() {

    with(requireView().findViewById<LineChart>(R.id.chart_order_trend)) {
        // 设置可移动
        isDragEnabled = true
        // 设置缩放
        setScaleEnabled(false)
        // 双击不放大
        isDoubleTapToZoomEnabled = false
        setDrawGridBackground(false)

        val description = description
        // 不显示图表的说明 默认是显示的
        description.isEnabled = false

        setNoDataText("暂无数据")
        setNoDataTextColor(resources.getColor(R.color.colorPrimary))

        val legend = legend
        legend.isEnabled = false

        animateY(1500)
        // 底部额外偏移10f
        extraBottomOffset = extraBottomOffset + 10f
    }

    with(requireView().findViewById<LineChart>(R.id.chart_order_trend)) {
        val xAxis = xAxis
        xAxis.isEnabled = true
        xAxis.setDrawAxisLine(true)
        xAxis.textColor = this@initOrderTrendChart.resources.getColor(R.color.color_979797)
        xAxis.textSize = 11f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //设置 X轴上显示竖线 是否有网格
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = this@initOrderTrendChart.resources.getColor(R.color.color_DDDDDD)
        // Forcing exactly three evenly spaced labels can put labels at fractional x positions,
        // which the formatter in setOrderTrendChart rounds.
        xAxis.setLabelCount(3, true)
        xAxis.setAvoidFirstLastClipping(true)

        // 左边的轴线
        val leftAxis = axisLeft
        leftAxis.isEnabled = true
        leftAxis.setDrawAxisLine(true)
        leftAxis.textColor = this@initOrderTrendChart.resources.getColor(R.color.color_979797)
        leftAxis.textSize = 10f
        leftAxis.gridColor = this@initOrderTrendChart.resources.getColor(R.color.color_DDDDDD)
        leftAxis.axisLineColor = this@initOrderTrendChart.resources.getColor(R.color.color_DDDDDD)
        leftAxis.spaceBottom = 10f
        leftAxis.spaceTop = 30f
        leftAxis.setLabelCount(6, false)
        // Left labels are shown as percentages with two decimals, for example 12.5 becomes
        // "12.50%". String.format uses the default locale.
        leftAxis.valueFormatter = object : IndexAxisValueFormatter() {

            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return String.format("%.2f",value) + "%"
            }
        }

        // 右边的轴线
        val rightAxis = axisRight
        // The right axis stays enabled but shows no labels, so it only draws a border line on the
        // right edge.
        rightAxis.setDrawLabels(false)
        rightAxis.isEnabled = true
        rightAxis.setDrawAxisLine(true)
        rightAxis.setDrawGridLines(false)
        rightAxis.gridColor = this@initOrderTrendChart.resources.getColor(R.color.color_DDDDDD)
        rightAxis.axisLineColor = this@initOrderTrendChart.resources.getColor(R.color.color_DDDDDD)
    }
    requireView().findViewById<LineChart>(R.id.chart_order_trend).requestTouchEvent()
}

/**
 * 设置LineChart
 */
fun DataHomeFragment.setOrderTrendChart(shopGrowRateData: ShopGrowRateData) {
    val growList = mutableListOf<Entry>()
    // Null elements are skipped and not counted, so a single null keeps this below growData.size
    // and the all-zero branch is not taken.
    var yMin = 0// y值为0的个数

    for (i in 0 until shopGrowRateData.growData.size) {
        val shopGrowData = shopGrowRateData.growData[i]
        if (shopGrowData != null) {
            // Thousands separators are stripped in place on the shared element, for example
            // "1,234.5" becomes "1234.5". The listener therefore shows the stripped text too. A
            // non-numeric rate makes toFloat throw.
            shopGrowData.growRate = shopGrowData.growRate.replace(",","")
            val `val` = shopGrowData.growRate.toFloat()
            // The x value is index + 1 even when earlier elements were null, so the formatter and
            // the listener recover the index by subtracting 1.
            growList.add(Entry(i + 1f, `val`))
            if (shopGrowData.growRate.toFloat() == 0f) {
                yMin++
            }
        }
    }

    requireView().findViewById<LineChart>(R.id.chart_order_trend).run {
        xAxis.valueFormatter = object : IndexAxisValueFormatter() {

            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Forced label positions need not be whole numbers. With 4 points on x 1..4 the
                // labels sit at 1, 2.5 and 4, and 2.5 rounds to 3, which is index 2.
                val xIndex = value.roundToInt() - 1
                return if (xIndex >= 0 && xIndex < shopGrowRateData.growData.size) {

                    shopGrowRateData.growData[xIndex].date
                } else {
                    ""
                }
            }
        }
        // 左边的y
        val leftAxis = axisLeft
        // 判断是否全为0
        if (yMin == shopGrowRateData.growData.size) {
            // When every rate is zero the minimum is pinned at 0 so the flat line sits on the
            // bottom of the axis. Otherwise the library computes the range automatically.
            leftAxis.resetAxisMinimum()
            leftAxis.axisMinimum = 0f
        } else {
            leftAxis.resetAxisMinimum()
        }
    }

    requireView().findViewById<LineChart>(R.id.chart_order_trend).run {
        // On the reuse path only the entries change, so the colours, fill and mode from the first
        // creation stay. Both notify calls are needed so the data and the chart recompute their
        // ranges.
        if (data != null && data.dataSetCount > 0) {

            (data.getDataSetByIndex(0) as LineDataSet).entries = growList
            data.notifyDataChanged()
            notifyDataSetChanged()
        } else {

            val set1: LineDataSet

            // create a dataset and give it a type
            set1 = LineDataSet(growList, "营业走势")
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = this@setOrderTrendChart.resources.getColor(R.color.color_38B3FF)
            set1.setCircleColor(this@setOrderTrendChart.resources.getColor(R.color.color_38B3FF))
            // activity!! throws if the fragment is not attached to an activity.
            set1.fillDrawable = ContextCompat.getDrawable(activity!!, R.drawable.esdata_order_sale)
            set1.setDrawCircles(false)
            set1.setDrawFilled(true)
            set1.fillAlpha = 100
            set1.lineWidth = 1.5f
            set1.isHighlightEnabled = true
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER// 平滑曲线
            set1.cubicIntensity = 0.2f
            // The area is filled down to the left axis minimum, read at draw time, instead of down
            // to zero.
            set1.fillFormatter = IFillFormatter { _, _ ->
                requireView().findViewById<LineChart>(R.id.chart_order_trend).axisLeft.axisMinimum
            }

            // create a data object with the data sets
            val data = LineData(set1)
            // No value labels are drawn on the points.
            data.setDrawValues(false)

            // set data
            requireView().findViewById<LineChart>(R.id.chart_order_trend).setData(data)
        }
    }

    // Each call replaces the listener, so it always reads the latest shopGrowRateData.
    requireView().findViewById<LineChart>(R.id.chart_order_trend).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
        override fun onNothingSelected() {

        }

        override fun onValueSelected(e: Entry, h: Highlight?) {
            // This maps the entry back to its list element by subtracting the 1 added when the
            // entry was built.
            val shopGrowData = shopGrowRateData.growData[e.x.toInt() - 1]

            if (shopGrowData != null) {
                requireView().findViewById<TextView>(R.id.tv_date).text = shopGrowData.date

                val valueDecimals = 2
                // Turnover is shown with a ￥ prefix and two decimals.
                requireView().findViewById<TextView>(R.id.tv_turnover).text = "￥" +
                        String.format("%." + valueDecimals + "f", shopGrowData.turnover)

                requireView().findViewById<TextView>(R.id.tv_increase).text = "${shopGrowData.growRate}%"
            }
        }
    })

    requireView().findViewById<LineChart>(R.id.chart_order_trend).invalidate()
}
