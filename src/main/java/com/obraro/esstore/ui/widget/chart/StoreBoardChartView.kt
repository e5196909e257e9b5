/*
 * Renders a store ranking as a single-series bar chart, one bar per NameWithValueModel, placed at
 * its list index. show stores the gradient colors before handing the data to the base class, and
 * generateStoreData turns mData into bars whose width depends on the item count. configureChart
 * installs a marker over the same list, and MyXAxisFormatter looks each name up by x value and
 * shortens it. The init overrides set the custom renderer, hide the legend and right axis, and
 * tilt the x labels.
 */
package com.obraro.esstore.ui.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.NameWithValueModel
import com.obraro.esstore.ui.widget.marker.StoreKanbanMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.custom.RadiusBarRender
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.utils.Fill

class StoreBoardChartView : BaseChartView2<BarChart, NameWithValueModel> {

    private var mBarColors: List<Int>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onSetContentViewAndChart(): Pair<Int, BarChart> {
        // The returned chart view is the same chartRankTop10 view that highlightValue looks up
        // again by id.
        return Pair(R.layout.esstore_layout_store_board, findViewById(R.id.chartRankTop10))
    }

    /**
     * The unit TextView is hidden when there is no data and shown otherwise.
     */
    override fun onChartDataEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            findViewById<TextView>(R.id.chartRankTop10Unit).gone()
        } else {
            findViewById<TextView>(R.id.chartRankTop10Unit).visible()
        }
    }

    fun show(data: List<NameWithValueModel>?, barColors: List<Int>) {
        // mBarColors is set before super.show so that generateStoreData, which reads it, sees this
        // call's colors.
        mBarColors = barColors
        super.show(data)
    }


    override fun generateChartData(): BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>? {
        return generateStoreData()
    }

    private fun generateStoreData(): BarData? {
        val chart = mChart
        mData?.let { data ->
            // 构建x轴，总共几个柱子
            chart.xAxis.labelCount = data.size

            val values = mutableListOf<BarEntry>()
            (data.indices).forEach {
                // x is the list index, which MyXAxisFormatter relies on to find the name.
                values.add(BarEntry(it.toFloat(), data[it].value.toFloat()))
            }
            val dataSet: BarDataSet

            dataSet = BarDataSet(values, "销售额")
            mBarColors?.let {
                // The whole color list becomes one Fill shared by every bar; with no colors set,
                // the data set keeps its default colors.
                dataSet.fills = mutableListOf(Fill(it.toIntArray()))
            }
            dataSet.setDrawValues(false)
            val radiusData = BarData(dataSet)
            mData?.apply {
                if (this.size < 5) {
                    // Widths are in x units: 3 items give 3 / 12 = 0.25 and 4 give about 0.33,
                    // while 5 or more always give 1 / 3.8, about 0.26.
                    radiusData.barWidth = size / 12f
                } else {
                    radiusData.barWidth = size / (size * 3.8f)
                }
            }
            radiusData.isHighlightEnabled = true
            return radiusData
        }
        return null
    }

    override fun configureChart() {
        super.configureChart()
        mChart.setDrawMarkers(true)
        // The marker gets the current list, so it is rebuilt each time configureChart runs.
        mChart.marker = StoreKanbanMarkerView(mChart.context, mData as MutableList<NameWithValueModel>)
        mChart.xAxis.labelCount = mData!!.size
    }


    override fun initChart() {
        super.initChart()
        mChart.apply {
            setScaleEnabled(false) // 关闭X/Y方向上的缩放
            // 设置自定义渲染器RadiusBarRender
            this.renderer = RadiusBarRender(
                this, this.animator, this.viewPortHandler, 10f, 0f, 10f, 0f
            )
            // The extra bottom space is for the rotated x labels set in initXAxis.
            extraBottomOffset = 16f
        }
    }

    override fun initLegend(legend: Legend) {
        super.initLegend(legend)
        legend.isEnabled = false
    }

    override fun initXAxis(xAxis: XAxis) {
        super.initXAxis(xAxis)
        xAxis.valueFormatter = MyXAxisFormatter()
        // The labels are tilted by 40 degrees so that neighboring names overlap less.
        xAxis.labelRotationAngle = -40f
        xAxis.granularity = 1f
        xAxis.axisLineColor = ContextCompat.getColor(context, R.color.color_DDDDDD)
    }

    override fun initLeftAxis(leftAxis: YAxis) {
        super.initLeftAxis(leftAxis)
        leftAxis.textColor = ContextCompat.getColor(context, R.color.color_979797)
        leftAxis.textSize = 9f
        leftAxis.axisLineColor = ContextCompat.getColor(context, R.color.color_DDDDDD)
        leftAxis.gridColor = ContextCompat.getColor(context, R.color.color_DDDDDD)
        leftAxis.setLabelCount(6, true)
    }

    override fun initRightAxis(rightAxis: YAxis) {
        super.initRightAxis(rightAxis)
        rightAxis.isEnabled = false
        rightAxis.setLabelCount(6, true)
    }

    fun highlightValue(high: Highlight?, callListener: Boolean) {
        // This forwards to the chart in this layout, and callListener is passed on unchanged.
        findViewById<BarChart>(R.id.chartRankTop10).highlightValue(high, callListener)
    }

    inner class MyXAxisFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            mData?.let {
                // x值即数据下标
                val index = value.toInt()
                // Positions outside the data, such as -1 or values at or beyond size, get an empty
                // label.
                if (index >= 0 && index < it.size) {
                    var name = it[index].name
                    // Names longer than four characters are cut to their first four plus "..", so
                    // "ABCDEFG" becomes "ABCD..".
                    if (name.length > 4) {
                        name = "${name.substring(0, 4)}.."
                    }
                    return name
                }
            }
            return ""
        }
    }
}
