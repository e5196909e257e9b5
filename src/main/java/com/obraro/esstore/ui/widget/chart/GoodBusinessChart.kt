/*
 * Plots two smoothed, filled lines over days, with each point at x = its list index in mData:
 * foodMoney against the left axis and foodCount against the right. generateChartData just
 * delegates to generateLineData, which returns null when mData is null. The inner Builder is run
 * through build(), which styles the chart first, then the axes, and hands back the outer chart
 * object. Its formatters read mData at draw time to turn x indices into dates and to replace each
 * Y axis's top label with a title. configureChart attaches a marker that shares the same mData
 * list.
 */
package com.obraro.esstore.ui.widget.chart

import androidx.core.content.ContextCompat
import com.obraro.base.extra.requestTouchEvent
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ProductDayInfo
import com.obraro.esstore.ui.widget.marker.CommodityKanbanMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import kotlin.collections.last

class GoodBusinessChart(mChart: LineChart) : BaseChartView<ProductDayInfo>(mChart) {

    override fun generateChartData(): BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>? {
        return generateLineData()
    }

    private fun generateLineData(): LineData? {
        // Shared styling for both series. Only the values, label, color resource and axis side
        // differ between them. Circles are switched off, so the circle color set here is not
        // drawn.
        val createSet: (List<Entry>, String, Int, YAxis.AxisDependency) -> LineDataSet = { values, label, lineColor, dependency ->
            LineDataSet(values, label).apply {
                setColor(ContextCompat.getColor(mContext, lineColor))
                lineWidth = 2.0f

                setCircleColor(ContextCompat.getColor(mContext, lineColor))

                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.1f
                isHighlightEnabled = true
                setDrawCircles(false)

                setDrawFilled(true)
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.esstore_bg_yellow_lineachart)?.apply {
                    // An alpha of 100 out of 255 keeps the fill translucent, so the two
                    // overlapping filled areas both stay visible.
                    alpha = 100
                }
                fillDrawable = drawable

                axisDependency = dependency
                setDrawValues(false)
            }
        }
        return mData?.let { dataList ->
            val foodMoneyEntries = ArrayList<Entry>()
            val foodCountEntries = ArrayList<Entry>()
            // A single pass builds both series, so point i of each always refers to the same day.
            dataList.forEachIndexed { index, item ->
                foodMoneyEntries.add(Entry(index.toFloat(), item.foodMoney.toFloat()))
                foodCountEntries.add(Entry(index.toFloat(), item.foodCount.toFloat()))
            }
            // Money goes on the left axis and count on the right, so each series is drawn against
            // its own scale.
            val foodMoneyDataSet = createSet(foodMoneyEntries, "商品额", R.color.color_38B3FF, YAxis.AxisDependency.LEFT)
            val foodCountDataSet = createSet(foodCountEntries, "商品数", R.color.color_FF9F05, YAxis.AxisDependency.RIGHT)
            LineData(foodMoneyDataSet, foodCountDataSet).apply {
                // Padding of 0.2 of an x unit at each end keeps the first and last points off the
                // axis edges.
                mChart.xAxis.spaceMin = 0.2f
                mChart.xAxis.spaceMax = 0.2f
            }
        }
    }

    override fun configureChart() {
        super.configureChart()
        mChart.apply {
            mData?.let {
                if (it.size > 7) {
                    setScaleMinima(1f, 1f)
                }
            }
            setDrawMarkerViews(true)
            // The marker receives the same list the entries came from, so a highlighted point's x
            // index maps to the same day in it.
            marker = CommodityKanbanMarkerView(mContext, mData as MutableList<ProductDayInfo>)
        }
    }

    inner class Builder {

        /**
         * Runs chart-level setup before axis setup, then returns the outer object so the call
         * chain yields the configured GoodBusinessChart.
         */
        fun build(): GoodBusinessChart {
            initChart()
            initAxis()
            return this@GoodBusinessChart
        }

        private fun initChart() {
            mChart.apply {
                // There is no description text, and scaling is off in both directions, so the
                // chart cannot be zoomed.
                description = null
                setScaleYEnabled(false)
                setScaleXEnabled(false)
                setNoDataText("暂无数据")

                setNoDataTextColor(ContextCompat.getColor(mContext, R.color.color_38B3FF))

                legend.apply {
                    form = Legend.LegendForm.CIRCLE
                    horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                    verticalAlignment = Legend.LegendVerticalAlignment.TOP
                }

                // Using += adds to the current offsets instead of replacing them, so each extra
                // build() call adds another 10 and 20.
                extraBottomOffset += 10f
                extraTopOffset += 20f
                requestTouchEvent()
            }
        }

        private fun initAxis() {
            mChart.apply {
                xAxis.apply {
                    setDrawGridLines(false)
                    valueFormatter = MyXAxisFormatter()
                    position = XAxis.XAxisPosition.BOTTOM
                    textColor = ContextCompat.getColor(mContext, R.color.color_979797)
                    textSize = 9f
                    // Granularity 1 keeps x labels on whole indices, which MyXAxisFormatter maps
                    // to dates.
                    granularity = 1f
                    axisLineColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                    gridColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                }

                axisLeft.apply {
                    valueFormatter = MyYAxisFormatter()
                    textColor = ContextCompat.getColor(mContext, R.color.color_979797)
                    textSize = 9f
                    spaceTop = 10f
                    axisLineColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                    gridColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                    isGranularityEnabled = true
                    granularity = 1f
                    isDrawAxisLineEnabled
                    // Passing force = true gives exactly six evenly spaced labels, with the last
                    // one at the axis maximum. MyYAxisFormatter relies on that last entry to place
                    // the axis title.
                    setLabelCount(6, true)
                }

                axisRight.apply {
                    setDrawGridLines(false)
                    valueFormatter = MyYAxisFormatter()
                    textColor = ContextCompat.getColor(mContext, R.color.color_979797)
                    textSize = 9f
                    spaceTop = 10f
                    granularity = 1f
                    // The count axis always starts at 0.
                    axisMinimum = 0f
                    axisLineColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                    gridColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                    isGranularityEnabled = true
                    setLabelCount(6, true)
                }
            }
        }

        inner class MyXAxisFormatter : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return mData?.let {
                    // value.toInt() truncates, so x 3.0 gives index 3 and that day's date string.
                    // An index outside 0 until size, or a null mData, gives an empty label.
                    val labelCount = it.size
                    val i = value.toInt()
                    if (i in 0..<labelCount) {
                        return it[i].date
                    } else {
                        ""
                    }
                } ?: ""
            }
        }

        inner class MyYAxisFormatter : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // The check uses exact float equality against the last value in axis.mEntries.
                // This matches because the axis passes the stored entry values into the formatter.
                if (axis != null && axis is YAxis) {
                    // The topmost label of each axis shows the axis title instead of a number
                    if (axis.axisDependency == YAxis.AxisDependency.LEFT
                        && value == axis.mEntries.last()) {
                        return "销售额(元)"
                    }
                    if (axis.axisDependency == YAxis.AxisDependency.RIGHT
                        && value == axis.mEntries.last()) {
                        return "商品数(份)"
                    }
                }
                // Every other label, and any call without a YAxis, truncates toward zero; for
                // example, 1234.8 becomes "1234", so fractional labels lose their decimals.
                return value.toInt().toString()
            }
        }
    }


}
