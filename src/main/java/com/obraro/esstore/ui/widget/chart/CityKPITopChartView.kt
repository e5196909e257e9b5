/*
 * Draws a per-city combined chart: bars of each city's sale money on the left axis and a line of
 * sale money against monthly KPI on the right axis, both placed at x = list index.
 * generateChartData merges the two builders into one CombinedData. Each builder returns null when
 * mData is null, and each also changes axis settings on the shared mChart as it runs. The inner
 * Builder styles the chart, legend and axes through the base class's init hooks. Its x-axis
 * formatter turns an x index back into a city name from mData, so labels stay right only while
 * mData is the list the entries came from.
 */
package com.obraro.esstore.ui.widget.chart

import androidx.core.content.ContextCompat
import com.obraro.base.extra.requestTouchEvent
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.CityKPIStat
import com.obraro.esstore.ui.widget.marker.KipCityMarkerView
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
import com.github.mikephil.charting.utils.Fill

class CityKPITopChartView(chart: YxCombinedChart) : BaseChartView<CityKPIStat>(chart) {

    /**
     * Both builders read the same mData, so bar i and line point i always describe the same city.
     */
    override fun generateChartData(): BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>> {
        val data = CombinedData()

        data.setData(generateBusinessMoneyData())
        data.setData(generateCityKPIData())
        return data
    }

    /**
     * One bar per city at x = list index, with height equal to saleMoney. The bars use a two-color
     * gradient fill and scale against the left axis.
     */
    private fun generateBusinessMoneyData(): BarData? {
        return mData?.let { data ->
            val entries = ArrayList<BarEntry>()
            for (index in 0 until data.size) {
                entries.add(BarEntry(index.toFloat(), data[index].saleMoney.toFloat()))
            }
            val dataSet = BarDataSet(entries, "营业额").apply {
                fills = mutableListOf(Fill(ContextCompat.getColor(mContext, R.color.color_D6F4FF), ContextCompat.getColor(mContext, R.color.color_38B3FF)))
                axisDependency = YAxis.AxisDependency.LEFT
            }
            return BarData(dataSet).apply {
                isHighlightEnabled = true
                setDrawValues(false)
                // size / (size * 4) is 0.25 for any non-empty list; for example, 8 cities give 8 /
                // 32. That width is reused as x padding at both ends, so the outer bars keep clear
                // of the axis edges, and also as the left axis top space.
                barWidth = data.size.toFloat() / (data.size * 4)
                mChart.xAxis.spaceMin = barWidth
                mChart.xAxis.spaceMax = barWidth
                mChart.axisLeft.spaceTop = barWidth
            }
        }
    }

    private fun generateCityKPIData(): LineData? {
        return mData?.let { data ->
            mChart.xAxis.labelCount = data.size
            if (data.size > 7) {
                mChart.xAxis.labelRotationAngle = -45f
            }
            val entries = ArrayList<Entry>()
            for (index in 0 until data.size) {
                // Sale money divided by monthly KPI, then divided again by 100. For example,
                // saleMoney 5000 and monthKPI 10000 give 0.5 / 100 = 0.005. The division is done
                // on Float values, so a zero monthKPI yields Infinity or NaN instead of throwing.
                val f = data[index].saleMoney.toFloat() / data[index].monthKPI.toFloat() / 100f
                entries.add(Entry(index.toFloat(), f))
            }
            val dataSet = LineDataSet(entries, "目标达标率").apply {
                val color = ContextCompat.getColor(mContext, R.color.color_FF9F05)
                setColor(color)
                lineWidth = 2.0f

                setCircleColor(color)

                // A smoothed horizontal Bezier line with low curvature. It plots against the right
                // axis, so the ratio gets its own scale instead of the bar scale on the left.
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.1f

                axisDependency = YAxis.AxisDependency.RIGHT
            }

            return LineData(dataSet).apply {
                isHighlightEnabled = true
                setDrawValues(false)
            }
        }
    }

    override fun configureChart() {
        super.configureChart()
        mChart.apply {
            setDrawMarkers(true)
            // The marker gets the same list the entries were built from, so a highlighted entry's
            // x index refers to the same city in it. Pinch scaling is turned off.
            marker = KipCityMarkerView(mContext, mData as MutableList<CityKPIStat>)
            setScaleEnabled(false)
        }
    }

    inner class Builder : BaseChartView<CityKPIStat>.Builder() {
        override fun initChart() {
            super.initChart()
            mChart.apply {
                // The extra offsets leave room above and below the plot, and the bottom one also
                // serves the city labels, which may be rotated.
                setExtraTopOffset(10f)
                setExtraBottomOffset(12f)
                requestTouchEvent()
            }
        }

        override fun initLegend(legend: Legend) {
            super.initLegend(legend)
            legend.isEnabled = false
        }

        override fun initXAxis(xAxis: XAxis) {
            super.initXAxis(xAxis)
            xAxis.apply {
                valueFormatter = MyXAxisFormatter()
                textSize = 9f
                granularity = 1f
                axisLineColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
            }
        }

        override fun initLeftAxis(leftAxis: YAxis) {
            super.initLeftAxis(leftAxis)
            leftAxis.apply {
                textColor = ContextCompat.getColor(mContext, R.color.color_979797)
                textSize = 9f
                axisLineColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                gridColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                granularity = 1f
                // Passing force = true gives exactly six evenly spaced labels from the axis
                // minimum to the maximum.
                setLabelCount(6, true)
                spaceTop = 6f
            }
        }

        override fun initRightAxis(rightAxis: YAxis) {
            // super.initRightAxis is not called here, so the right axis gets only the settings
            // made below. Its minimum is pinned at 0, so the ratio scale always starts at zero.
            rightAxis.apply {
                setDrawGridLines(false)
                textColor = ContextCompat.getColor(mContext, R.color.color_979797)
                textSize = 9f
                axisLineColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                gridColor = ContextCompat.getColor(mContext, R.color.color_DDDDDD)
                granularity = 1f
                setLabelCount(6, true)
                axisMinimum = 0f
                spaceTop = 6f
            }
        }

        inner class MyXAxisFormatter : IAxisValueFormatter {
            /**
             * Entries sit at integer x = list index, and granularity 1 keeps labels on those
             * integers. value.toInt() truncates, so 2.0 gives index 2 and the third city's name.
             * Any index outside mData, or a null mData, gives an empty label.
             */
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return mData?.let {
                    val i = value.toInt()
                    if (i >= 0 && i < it.size) {
                        return@getFormattedValue it[i].city
                    } else {
                        ""
                    }
                } ?: ""
            }
        }
    }
}
