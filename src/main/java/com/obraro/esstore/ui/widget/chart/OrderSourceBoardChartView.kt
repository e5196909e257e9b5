/*
 * Draws an order-source board as a bar chart with four stacked bars, one per order category, where
 * each bar is split into one segment per channel in mData. generateChartData builds the BarData
 * through generateGroupDataSet, which also installs the marker and a custom channel legend on
 * mChart as side effects. stackColors trims a fixed eight-color palette to the channel count and
 * supplies the legend, segment and value-text colors. The inner Builder configures the chart, its
 * axes and the category labels that match the four x positions.
 */
package com.obraro.esstore.ui.widget.chart

import androidx.core.content.ContextCompat

import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ChannelStatistics
import com.obraro.esstore.ui.widget.marker.OrderSourceMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.custom.OrderSourceRenderer
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.utils.Fill

/**
 * mData holds one ChannelStatistics per channel, and list order decides both the stack-segment
 * order and the legend order.
 */
class OrderSourceBoardChartView(mChart: BarChart) : BaseChartView<ChannelStatistics>(mChart) {

    private var barColor: List<Int>? = null

    override fun generateChartData(): BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>> {
        return generateStoreData()
    }


    private fun generateStoreData(): BarData {
        val mBarData = BarData(generateGroupDataSet())
        // Bars sit at x = 0, 1, 2, 3, one unit apart, so a width of 0.5 fills half of each slot.
        mBarData.barWidth = 0.5f
        mBarData.isHighlightEnabled = true
        return mBarData
    }

    private fun generateGroupDataSet(): List<BarDataSet>? {
        // The marker is rebuilt from the current channel list on every call, so it always refers
        // to the same data the bars are built from.
        mChart.marker = OrderSourceMarkerView(mContext, mData as MutableList<ChannelStatistics>)
        val entries = mutableListOf<LegendEntry>()
        // stackColors already holds at most eight colors, so only the first eight channels get
        // legend entries; with ten channels, channels nine and ten have a stack segment but no
        // legend entry.
        val maxColorIndex = stackColors.size
        for (i in 0 until mData!!.size) {
            if (i < maxColorIndex) {
                entries.add(
                    LegendEntry(
                        mData!![i].channelName,
                        Legend.LegendForm.DEFAULT,
                        Float.NaN,
                        Float.NaN,
                        null,
                        stackColors[i]
                    )
                )
            }
        }
        // A custom legend replaces the automatic one, which would otherwise show only the single
        // data set's empty label.
        mChart.legend.setCustom(entries)
        // A BarEntry built from a FloatArray is a stacked entry: x picks the category and element
        // i is channel i's count. For example, two channels with effectiveCount 5 and 3 give a bar
        // at x = 0 stacked 5 then 3.
        mData?.let { it ->
            val yVals1 = BarEntry(
                0f,
                FloatArray(it.size) { index -> it[index].effectiveCount.toFloat() }
            )
            val yVals2 = BarEntry(
                1f,
                FloatArray(it.size) { index -> it[index].completeCancelCount.toFloat() }
            )
            val yVals3 = BarEntry(
                2f,
                FloatArray(it.size) { index -> it[index].overTime.toFloat() }
            )
            // The x values 0 to 3 must stay in step with the when branches in MyXAxisFormatter, or
            // labels will name the wrong category.
            val yVals4 = BarEntry(
                3f,
                FloatArray(it.size) { index -> it[index].invalidCount.toFloat() }
            )


            val groupSet = mutableSetOf<BarDataSet>()
            val detailSet = mutableListOf(yVals1, yVals2, yVals3, yVals4)
            // The label is empty because the chart shows the custom legend built above instead.
            BarDataSet(detailSet, "").let { dataSet ->

                val labels = mutableListOf<String?>()
                dataSet.valueTextSize = 12f
                labels.addAll(it.map { it.channelName })

                // Each Fill is a start-to-end gradient pair, and these two end on the same color
                // resources as the first two stackColors entries.
                val gradientBars = mutableListOf<Fill>()
                gradientBars.add(
                    Fill(
                        ResUtil.getColor(R.color.color_AEFFD7),
                        ResUtil.getColor(R.color.color_53E69D)
                    )
                )

                gradientBars.add(
                    Fill(
                        ResUtil.getColor(R.color.color_B9E8FF),
                        ResUtil.getColor(R.color.color_38B3FF)
                    )
                )

                dataSet.fills = gradientBars
                // colors and value text colors are the trimmed palette, so each channel's segment
                // and its value text share one color.
                dataSet.colors = stackColors
                dataSet.setValueTextColors(stackColors)
                groupSet.add(dataSet)

                // This return leaves generateGroupDataSet from inside the let lambda, handing back
                // a list with exactly one data set.
                return groupSet.toList()
            }
        }
        return null
    }

    /**
     * The getter rebuilds and resolves the palette on every access instead of caching it.
     */
    private val stackColors: List<Int>
        get() = (mutableListOf(
            ContextCompat.getColor(mContext, R.color.color_53E69D),
            ContextCompat.getColor(mContext, R.color.color_38B3FF),
            ContextCompat.getColor(mContext, R.color.color_FF9F05),
            ContextCompat.getColor(mContext, R.color.color_FC6969),
            ContextCompat.getColor(mContext, R.color.color_FED3D3),
            ContextCompat.getColor(mContext, R.color.color_6F6CFF),
            ContextCompat.getColor(mContext, R.color.color_378BFF),
            ContextCompat.getColor(mContext, R.color.color_000000)
        )).run {
            // colorSize is the smaller of the palette size and the channel count: three channels
            // give the first three colors, while twelve channels give all eight.
            val colorSize =
                if (mData?.size!! > subList(0, this.size).size) this.size else mData?.size
            subList(0, colorSize!!)
        }

    /**
     * Each override calls super first and then replaces only the settings this board needs.
     */
    inner class Builder : BaseChartView<ChannelStatistics>.Builder() {
        override fun initChart() {
            super.initChart()
            this@OrderSourceBoardChartView.mChart.extraTopOffset = 10f
            this@OrderSourceBoardChartView.mChart.setDrawMarkers(true)
            this@OrderSourceBoardChartView.mChart.setScaleEnabled(false)
            (this@OrderSourceBoardChartView.mChart as BarChart).run {
                // OrderSourceRenderer replaces the default bar renderer and draws with this
                // chart's animator and viewport.
                this.renderer = OrderSourceRenderer(
                    this, this.animator, this.viewPortHandler, 10f, 0f, 10f, 0f
                )
            }
        }

        override fun initXAxis(xAxis: XAxis) {
            super.initXAxis(xAxis)
            xAxis.valueFormatter = MyXAxisFormatter()
            // A granularity of 1 keeps labels on whole x values, the only positions
            // MyXAxisFormatter names.
            xAxis.granularity = 1f
            xAxis.axisLineColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)

        }

        override fun initLeftAxis(leftAxis: YAxis) {
            super.initLeftAxis(leftAxis)
            leftAxis.textColor = ContextCompat.getColor(mContext, R.color.color_979797)
            leftAxis.textSize = 9f

            leftAxis.axisLineColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
            leftAxis.gridColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
            leftAxis.granularity = 1f
            // Passing true forces exactly six evenly spaced labels on the left axis.
            leftAxis.setLabelCount(6, true)

        }

        override fun initRightAxis(rightAxis: YAxis) {
            super.initRightAxis(rightAxis)
            rightAxis.isEnabled = false
        }

        inner class MyXAxisFormatter : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // The float position is truncated, so 2.0 maps to the timeout label, and anything
                // outside 0 to 3 gets an empty string.
                return when (value.toInt()) {
                    0 -> "有效订单"
                    1 -> "退单"
                    2 -> "超时"
                    3 -> "无效订单"
                    else -> ""
                }
            }

        }
    }
}
