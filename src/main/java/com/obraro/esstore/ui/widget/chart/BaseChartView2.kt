/*
 * A FrameLayout that inflates a layout chosen by a subclass, binds the chart from it, and applies
 * default styling while it is being constructed. The subclass returns a layout resource id and a
 * chart instance from onSetContentViewAndChart. init inflates that layout into this view, stores
 * the chart in mChart, and then runs chart, legend and axis setup. show stores the raw list, then
 * either clears the chart or asks generateChartData for new data and applies configureChart, and
 * it reports the outcome through onChartDataEmpty.
 */
package com.obraro.esstore.ui.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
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
 * 用于绑定图表的基类
 * [CH] 支持类型
 * [BarChart]
 * [LineChart]
 * [CombinedChart]
 */
abstract class BaseChartView2<CH:BarLineChartBase<*>, D> : FrameLayout {

    /**
     * 目标图表实例
     */
    protected lateinit var mChart:CH

    /**
     * 目标图表所绑定的用于生成图表的原始数据源
     */
    protected var mData:List<D>? = null

    /**
     * Both constructors call init, so setup runs during superclass construction, before the
     * subclass's own property initializers have run.
     */
    constructor(context: Context):super(context) {
        this.init()
    }

    /**
     * This is the form the framework uses when the view is inflated from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet) {
        this.init()
    }

    private fun init() {
        // With attachToRoot set to true, the inflated views become children of this FrameLayout.
        LayoutInflater.from(context).inflate(onSetContentViewAndChart().first, this, true)
        // onSetContentViewAndChart is called a second time here, so it must return a chart from
        // the views just added, because the first call's chart is not kept.
        mChart = onSetContentViewAndChart().second

        // mChart must be assigned before this point, because every setup step reads it and
        // lateinit throws if it is unset.
        this.initWholeChart()
    }

    /**
     * [setContentView] 你可以在这个方法内放入你的视图布局
     * [mChart] 在这个方法内绑定你的图表实例
     *
     * [returns] 返回你放入的视图布局，以及被绑定的图表实例
     */
    abstract fun onSetContentViewAndChart():Pair<Int, CH>

    /**
     * 已经初始化的原始数据
     */
    fun getData(): List<D>? {
        // Returns null before the first show and after show(null), while an empty list is returned
        // as it was given.
        return mData
    }

    /**
     * 显示图表
     */
    @Suppress("UNCHECKED_CAST")
    open fun show(data:List<D>?) {
        // The list is stored as passed, so unlike BaseChartView an empty list is not turned into
        // null.
        mData = data
        if (data.isNullOrEmpty()) {
            this.setChartEmpty()
            // Called after the no-data state is set, so overrides see a chart that is already
            // cleared.
            this.onChartDataEmpty(true)
            return
        }

        (mChart as BarLineChartBase<BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>>).data = this.generateChartData()
        // configureChart runs after the new data is assigned, before the redraw.
        this.configureChart()
        mChart.invalidate()
        // Reported only after the data, the configuration and the redraw are all done.
        this.onChartDataEmpty(false)
    }

    /**
     * 生成图表的数据源
     *
     * 务必需要复写，要不无法生成图表数据
     */
    abstract fun generateChartData(): BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>?

    /**
     * 处理目标图表无数据的情况
     */
    @Suppress("UNCHECKED_CAST")
    private fun setChartEmpty() {
        (mChart as BarLineChartBase<BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>>).data = null
        // The chart shows this text while its data is null.
        mChart.setNoDataText("暂无数据")
        // The color is resolved from the chart's own context.
        mChart.setNoDataTextColor(ContextCompat.getColor(mChart.context, R.color.color_38B3FF))
        mChart.invalidate()
    }

    /**
     * 当图表的数据集为空时候，返回参数[isEmpty]为true，反之，不为空返回为false
     */
    protected open fun onChartDataEmpty(isEmpty:Boolean) {
    }

    /**
     * 初始化图表各种配置
     */
    private fun initWholeChart() {
        // initChart runs before initAxis, and an override of initChart that skips super also skips
        // the empty state and the legend styling.
        this.initChart()
        this.initAxis()
    }

    /**
     * 初始化图表
     */
    protected open fun initChart() {
        mChart.description.isEnabled = false
        // Keeps the chart empty until show supplies items.
        setChartEmpty()

        this.initLegend(legend = mChart.legend)
    }

    /**
     * 初始化图例样式
     */
    protected open fun initLegend(legend:Legend) {
        // Legend entries are drawn as squares.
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
        xAxis.textColor = ContextCompat.getColor(context, R.color.color_979797)
    }

    /**
     * 初始化左侧Y轴线样式
     */
    protected open fun initLeftAxis(leftAxis:YAxis) {
        //设置标签的字体颜色
        leftAxis.textColor = ContextCompat.getColor(context, R.color.color_979797)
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
        rightAxis.textColor = ContextCompat.getColor(context, R.color.color_979797)
        //设置标签的字体大小
        rightAxis.textSize = 9f
        // The right axis gets the same zero floor as the left axis.
        rightAxis.axisMinimum = 0f
    }

    /**
     * 复写本方法，可以给图表配置一些自己的样式
     */
    protected open fun configureChart() {
    }
}
