/*
 * Wraps an existing bar-line chart from the MPAndroidChart library and drives it from a list of
 * raw items of type D. A subclass supplies generateChartData to turn the stored list into chart
 * data, and it may override configureChart for extra styling. show sends empty input to a "no
 * data" state and sends other input through data generation, configuration and redraw. The inner
 * Builder applies the default chart, legend and axis styling once, then returns the outer instance
 * cast to the caller's chosen type. Builder setup should run before show, because initChart clears
 * the chart's data.
 */
package com.obraro.esstore.ui.widget.chart

import android.content.Context
import androidx.core.content.ContextCompat
import com.obraro.esstore.R
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet

/**
 * 这个图表样式的基类
 * [mChart]支持类型
 * [BarChart]
 * [LineChart]
 * [CombinedChart]
 */
@Deprecated("BaseChartView不建议再使用，后续请使用BaseChartView2")
abstract class BaseChartView<D>(

    /**
     * 目标图表实例
     */
    var mChart:BarLineChartBase<*>) {

    /**
     * 此实例所在的上下文环境
     */
    protected val mContext:Context = mChart.context

    /**
     * 目标图表所绑定的用于生成图表的原始数据源
     */
    protected var mData:List<D>? = null

    /**
     * 显示图表
     */
    open fun show(data:List<D>?) {
        // The list is stored before the check so that generateChartData can read it through mData.
        mData = data
        // isNullOrEmpty covers both null and an empty list, so show(emptyList()) also takes this
        // branch.
        if (data.isNullOrEmpty()) {
            // An empty list is turned into null, so mData is null whenever the chart shows no
            // data.
            mData = null
            this.setChartEmpty()
            return
        }

        this.setChart()
    }

    /**
     * 处理目标图表无数据的情况
     */
    @Suppress("UNCHECKED_CAST")
    protected fun setChartEmpty() {
        (mChart as BarLineChartBase<BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>>).data = null
        // With its data cleared, the chart draws this text instead of plotted values on the next
        // redraw.
        mChart.setNoDataText("暂无数据")
        mChart.setNoDataTextColor(ContextCompat.getColor(mContext, R.color.color_38B3FF))
        // invalidate asks the view to redraw so that the cleared state appears.
        mChart.invalidate()
    }

    /**
     * 为目标图表设置数据源
     */
    @Suppress("UNCHECKED_CAST")
    private fun setChart() {
        (mChart as BarLineChartBase<BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>>).data = this.generateChartData()
        // configureChart runs after the new data is assigned, so overrides can work with the data
        // just set.
        this.configureChart()
        // Redraws only once both the data and the configuration are in place.
        mChart.invalidate()
    }

    /**
     * 生成图表的数据源
     *
     * 务必需要复写，要不无法生成图表数据
     */
    abstract fun generateChartData(): BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>?

    /**
     * 构建图表配置器
     */
    abstract inner class Builder {

        /**
         * 构建图表完成后，返回创建好的实例
         */
        @Suppress("UNCHECKED_CAST")
        fun <C:BaseChartView<*>> build():C {
            // Order matters here, because initChart clears the data and styles the legend before
            // the axes are styled.
            this.initChart()
            this.initAxis()
            // The cast is unchecked, so a C that does not match this instance fails only where the
            // result is used as C.
            return this@BaseChartView as C
        }

        /**
         * 初始化图表
         */
        protected open fun initChart() {
            // Hides the chart's description label.
            mChart.description.isEnabled = false
            // Starts the chart in its no-data state until show supplies items.
            setChartEmpty()

            this.initLegend(legend = mChart.legend)
        }

        /**
         * 初始化图例样式
         */
        protected open fun initLegend(legend:Legend) {
            legend.isEnabled
            legend.form = Legend.LegendForm.SQUARE

            //图例显示在右上角
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        }

        /**
         * 初始化轴线
         */
        private fun initAxis() {
            //初始化X轴
            this.initXAxis(xAxis = mChart.xAxis)

            //初始化左Y轴
            this.initLeftAxis(leftAxis = mChart.axisLeft)

            //初始化右Y轴
            this.initRightAxis(rightAxis = mChart.axisRight)
        }

        /**
         * 初始化X轴样式
         */
        protected open fun initXAxis(xAxis:XAxis) {
            //移除绘制背景网格
            xAxis.setDrawGridLines(false)
            //设置X轴的数据显示在底部
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //设置标签的字颜色
            xAxis.textColor = ContextCompat.getColor(mContext, R.color.color_979797)
        }

        /**
         * 初始化左侧Y轴线样式
         */
        protected open fun initLeftAxis(leftAxis:YAxis) {
            //设置标签的字体颜色
            leftAxis.textColor = ContextCompat.getColor(mContext, R.color.color_979797)
            //设置标签的字体大小
            leftAxis.textSize = 9f
            // Pins the left axis at zero, so negative values would fall below the visible range.
            leftAxis.axisMinimum = 0f
        }

        /**
         * 初始化右侧Y轴线样式
         */
        protected open fun initRightAxis(rightAxis: YAxis) {
            //移除绘制背景网格
            rightAxis.setDrawGridLines(false)
            //设置标签的字体颜色
            rightAxis.textColor = ContextCompat.getColor(mContext, R.color.color_979797)
            //设置标签的字体大小
            rightAxis.textSize = 9f
            // The right axis gets the same zero floor as the left axis.
            rightAxis.axisMinimum = 0f
        }
    }

    /**
     * 复写本方法，可以给图表配置一些自己的样式
     */
    protected open fun configureChart() {
    }
}
