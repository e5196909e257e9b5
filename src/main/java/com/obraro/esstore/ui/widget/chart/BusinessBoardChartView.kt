/*
 * Draws a store's daily sales figures in one combined chart, and the current ChartType picks
 * between two views. In the GROWTH_RATE view, sale money is drawn as bars on the left axis and the
 * growth rate as a line on the right axis. In every other view, three lines are drawn: average
 * money and sale money on the left axis, and order count on the right. The class fills in
 * BaseChartView2's hooks, reading the shared mData list and mChart, and seeChartType redraws the
 * same data in a new view. The chart's own legend is turned off; layout TextViews act as the
 * legend and axis units and are toggled per view.
 */
package com.obraro.esstore.ui.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obraro.base.extra.gone
import com.obraro.base.extra.requestTouchEvent
import com.obraro.base.extra.visible
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.SaleDayInfo
import com.obraro.esstore.ui.enum_.ChartType
import com.obraro.esstore.ui.widget.chart.viewpager2chart.ViewPager2CombineChart
import com.obraro.esstore.ui.widget.marker.BusinessBoardMarkerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.custom.chart.YxCombinedChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Fill

/**
 * 营业额图表
 */
class BusinessBoardChartView : BaseChartView2<YxCombinedChart, SaleDayInfo> {
    /**
     * Used only when there are exactly 30 items, where it halves the bar width; other item counts
     * ignore it.
     */
    private var scaleValueIfNeed = 2f
    /**
     * Starts as SUM_OF_BUSINESS and is changed only by seeChartType; generateChartData,
     * onChartDataEmpty and the marker all read it to decide what to show.
     */
    private var type: ChartType = ChartType.SUM_OF_BUSINESS

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * The chart is looked up as a ViewPager2CombineChart but returned as the YxCombinedChart the
     * base class expects, so the view with that id must be one.
     */
    override fun onSetContentViewAndChart(): Pair<Int, YxCombinedChart> {
        return Pair(
            R.layout.esstore_layout_bussiness_board_chart,
            findViewById<ViewPager2CombineChart>(R.id.chartTurnover)
        )
    }

    /**
     * The type is stored before show runs, so chart data is generated for the new view; clearing
     * first removes the old view's datasets instead of mixing them with the new ones.
     */
    fun seeChartType(type: ChartType) {
        this.type = type
        mChart.clear()
        show(mData)
    }

    /**
     * An empty chart hides all six labels. Otherwise both unit labels are shown, and the legend
     * labels and the right unit text follow the same type check that generateChartData uses, so
     * labels and lines stay matched.
     */
    override fun onChartDataEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            findViewById<TextView>(R.id.tvSoldValueLegend).gone()
            findViewById<TextView>(R.id.tvSoldRateLegend).gone()
            findViewById<TextView>(R.id.chartTurnoverLeftUnit).gone()
            findViewById<TextView>(R.id.chartTurnoverRightUnit).gone()
            findViewById<TextView>(R.id.tvCustomerPriceLegend).gone()
            findViewById<TextView>(R.id.tvOrderLegend).gone()
        } else {
            findViewById<TextView>(R.id.chartTurnoverLeftUnit).visible()
            findViewById<TextView>(R.id.chartTurnoverRightUnit).visible()
            if (type == ChartType.GROWTH_RATE) {
                findViewById<TextView>(R.id.tvSoldValueLegend).visible()
                findViewById<TextView>(R.id.tvSoldRateLegend).visible()
                findViewById<TextView>(R.id.tvCustomerPriceLegend).gone()
                findViewById<TextView>(R.id.tvOrderLegend).gone()
                findViewById<TextView>(R.id.chartTurnoverRightUnit).text = "增长率(%)"
            } else {
                findViewById<TextView>(R.id.tvSoldValueLegend).visible()
                findViewById<TextView>(R.id.tvCustomerPriceLegend).visible()
                findViewById<TextView>(R.id.tvOrderLegend).visible()
                findViewById<TextView>(R.id.tvSoldRateLegend).gone()
                findViewById<TextView>(R.id.chartTurnoverRightUnit).text = "订单(单)"
            }
        }
    }

    override fun generateChartData(): BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>? {
        val data = CombinedData()
        // The right axis keeps its settings across calls. The minimum of 0 set for the total view
        // must therefore be reset explicitly, so that in the growth view the library can take the
        // minimum from the data, such as a negative rate.
        mChart.axisRight.run {
            if (type == ChartType.SUM_OF_BUSINESS) {
                axisMinimum = 0f
            } else {
                resetAxisMinimum()
            }
        }
        // A CombinedData holds one BarData and one LineData at once, so the growth view stacks
        // bars and a line. The total view puts its three lines in a single LineData.
        if (type == ChartType.GROWTH_RATE) {
            // 销售额
            data.setData(generateBusinessMoneyData())
            // 增长率
            data.setData(generateBusinessAddRateData())
        } else {
            // 营业额走势
            data.setData(generateSumOfBusinessData())
        }
        return data
    }

    /**
     * 销售额
     */
    private fun generateBusinessMoneyData(): BarData? {
        // Returns null when mData is null. Each bar's x is the item's list index, the same index
        // MyXAxisFormatter turns back into a date.
        mData?.let {
            val entries = ArrayList<BarEntry>()
            for (index in it.indices) {
                entries.add(BarEntry(index.toFloat(), it[index].saleMoney.toFloat()))
            }
            val set = BarDataSet(entries, "营业额")
            set.fills = mutableListOf(Fill(
                ContextCompat.getColor(context, R.color.color_D6F4FF),
                ContextCompat.getColor(context, R.color.color_38B3FF)
            ))
            // The bar width is in x units, one unit per day. For 7 items it is 7 × 1/30 ≈ 0.23;
            // for exactly 30 it is 30 / (2 × 30) = 0.5; for 31 it is 31/30 ≈ 1.03.
            val barWidth: Float = if (it.size != 30) {
                it.size.toFloat() * (1f / 30f)
            } else {
                it.size.toFloat() * (1f / (scaleValueIfNeed * 30f))
            }
            return BarData(set)
                .apply {
                    setBarWidth(barWidth)
                    isHighlightEnabled = true
                    setDrawValues(false)
                    // The x-axis side padding is widened to one bar width, replacing the 0.1 set
                    // in initXAxis, so the first and last bars are not cut at the chart edges.
                    mChart.xAxis.spaceMin = this.barWidth
                    mChart.xAxis.spaceMax = this.barWidth
                }
        }
        return null
    }

    /**
     * 增长率
     */
    private fun generateBusinessAddRateData(): LineData? {
        mData?.let {
            val entries = ArrayList<Entry>()
            for (index in it.indices) {
                entries.add(Entry(index.toFloat(), it[index].addRate.toFloat()))
            }
            // The rate line is tied to the right axis, so it gets its own scale, separate from the
            // money bars on the left.
            return LineData(LineDataSet(entries, "增长率（%）").apply {
                val color1 = ContextCompat.getColor(context, R.color.color_FF9F05)
                color = color1
                lineWidth = 2f
                setCircleColor(color1)
                setDrawCircles(false)
                // 曲线
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                // A low intensity keeps the smoothed curve close to the straight lines between
                // points.
                cubicIntensity = 0.1f
                axisDependency = YAxis.AxisDependency.RIGHT
            }).apply {
                // 显示突出该点
                isHighlightEnabled = true
                // 不显示圆点的数值
                setDrawValues(false)
            }
        }
        return null
    }

    /**
     * 总营业额
     */
    private fun generateSumOfBusinessData(): LineData? {
        mData?.let {
            val lines = mutableListOf<ILineDataSet>()

            // 客单价
            val lineValueEntries = ArrayList<Entry>()
            // All three series use the list index as x, so at each x the values from one
            // SaleDayInfo line up vertically.
            for ((index, item) in it.withIndex()) {
                lineValueEntries.add(Entry(index.toFloat(), item.aveMoney.toFloat()))
            }
            // No axis dependency is set here, so average money uses the library default, the left
            // axis, and shares its scale with sale money.
            lines.add(LineDataSet(lineValueEntries, "客单价").apply {
                val color1 = ContextCompat.getColor(context, R.color.color_79ECB3)
                color = color1
                lineWidth = 2f
                setCircleColor(color1)
                setDrawCircles(false)
                // 曲线
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.1f
            })

            // 订单
            val lineRateEntries = ArrayList<Entry>()
            for ((index, item) in it.withIndex()) {
                lineRateEntries.add(Entry(index.toFloat(), item.orderCount.toFloat()))
            }

            // 显示单都是1个刻度
            mChart.axisRight.granularity = 1f
            // Order count is the only series on the right axis in this view, which matches the
            // "订单(单)" unit text set in onChartDataEmpty.
            lines.add(LineDataSet(lineRateEntries, "订单").apply {
                val color1 = ContextCompat.getColor(context, R.color.color_FF9F05)
                color = color1
                lineWidth = 2f
                setCircleColor(color1)
                setDrawCircles(false)
                // 曲线
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.1f
                axisDependency = YAxis.AxisDependency.RIGHT
            })

            // 营业额
            val lineSaleEntries = ArrayList<Entry>()
            for ((index, item) in it.withIndex()) {
                lineSaleEntries.add(Entry(index.toFloat(), item.saleMoney.toFloat()))
            }
            // Sale money is added last, so among the three lines it is drawn on top.
            lines.add(LineDataSet(lineSaleEntries, "营业额").apply {
                val color1 = ContextCompat.getColor(context, R.color.color_38B3FF)
                color = color1
                lineWidth = 2f
                setCircleColor(color1)
                setDrawCircles(false)
                // 曲线
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.1f
                axisDependency = YAxis.AxisDependency.LEFT
            })

            return LineData(lines).apply {
                // 显示突出该点
                isHighlightEnabled = true
                // 不显示圆点的数值
                setDrawValues(false)
            }
        }
        return null
    }

    override fun configureChart() {
        super.configureChart()
        mChart.run {
            setDrawMarkers(true)
            // The marker is built from the current mData and type. The cast requires mData to be
            // non-null when configureChart runs.
            marker = BusinessBoardMarkerView(
                this@BusinessBoardChartView.context,
                mData as MutableList<SaleDayInfo>,
                type
            )
            // 关闭放大缩小
            mChart.setScaleEnabled(false)

            // 处理ViewPager左右滑动和图表左右滚动的触摸事件冲突问题
            mChart.requestTouchEvent()
        }
    }

    override fun initLegend(legend: Legend) {
        super.initLegend(legend)
        // 这里来关闭
        legend.isEnabled = false
    }

    override fun initXAxis(xAxis: XAxis) {
        super.initXAxis(xAxis)
        xAxis.run {
            // Labels come from each item's date, looked up by index, instead of from the numeric x
            // value.
            valueFormatter = MyXAxisFormatter()
            textSize = 9f
            // A granularity of 1 keeps x labels on whole indexes, one per day, never between two
            // items.
            granularity = 1f
            axisLineColor = ContextCompat.getColor(context, R.color.color_DDDDDD)

            // 图表左侧的空白间隙,设置不让X刻度标签在图表边缘被压缩,单位一个刻度点
            spaceMin = 0.1f
            // 图表右侧的空白
            spaceMax = 0.1f

            // 避免首尾的X刻度标签在图表边缘被裁剪
            setAvoidFirstLastClipping(true)
        }
    }

    override fun initLeftAxis(leftAxis: YAxis) {
        super.initLeftAxis(leftAxis)
        leftAxis.run {
            textColor = ContextCompat.getColor(context, R.color.color_979797)
            textSize = 9f
            axisLineColor = ContextCompat.getColor(context, R.color.color_DDDDDD)

            gridColor = ContextCompat.getColor(context, R.color.color_DDDDDD)
            granularity = 1f
            // The left axis always starts at 0. setLabelCount with force true places exactly six
            // evenly spaced labels, and spaceTop adds 6 percent headroom above the highest value.
            axisMinimum = 0f
            setLabelCount(6, true)
            spaceTop = 6f
        }
    }

    override fun initRightAxis(rightAxis: YAxis) {
        // Unlike the other axis hooks, this one does not call super. The right axis minimum is
        // left to generateChartData, which sets or resets it per view.
        rightAxis.run {
            setDrawGridLines(false)
            textColor = ContextCompat.getColor(context, R.color.color_979797)
            textSize = 9f
            axisLineColor = ContextCompat.getColor(context, R.color.color_DDDDDD)
            gridColor = ContextCompat.getColor(context, R.color.color_DDDDDD)
            granularity = 1f
            // Forcing six labels on both axes keeps the left and right labels at the same heights.
            setLabelCount(6, true)
            spaceTop = 6f
        }
    }

    /**
     * X轴标签格式化
     */
    inner class MyXAxisFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            mData?.let {
                // toInt truncates toward zero, so 2.0 maps to item 2. Any index outside the list,
                // such as -1 or one past the end, and a null mData both give an empty label.
                val index = value.toInt()
                return if (index in it.indices) it[index].date else ""
            }
            return ""
        }
    }

}
