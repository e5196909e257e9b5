/*
 * Sets up and fills an hourly two-line chart on DataHomeFragment: sales amount on the left Y axis
 * and order count on the right, with a row of two matching category tabs. initOrderValueChart
 * configures the axes once and then builds the tabs. setOrderValueChart then takes shopHourInfo
 * from the bean, plots each item at its list index and labels the X axis with that item's hour. On
 * the first call it creates both data sets through getOrderValueDataSet. Later calls reuse those
 * sets by index, so the sales-first order must stay the same in both paths and in the tab list.
 */
package com.obraro.esdata.extra

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.extra.requestTouchEvent
import com.obraro.esdata.R
import com.obraro.esdata.adapter.OrderValueClassifyAdapter
import com.obraro.esdata.bean.DataBusinessBean
import com.obraro.esdata.bean.OrderClassifyBean
import com.obraro.esdata.view.fragment.DataHomeFragment
import com.obraro.esdata.view.marker.SinglePeakMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils

fun DataHomeFragment.initOrderValueClassify() {
    // The horizontal layout manager is attached before the adapter, so the tabs lay out in one row
    // as soon as the adapter gets data.
    val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
    requireView().findViewById<RecyclerView>(R.id.chart_order_value_classify).layoutManager = linearLayoutManager
    val orderValueClassifyAdapter = OrderValueClassifyAdapter()
    orderValueClassifyAdapter.run {
        requireView().findViewById<RecyclerView>(R.id.chart_order_value_classify).run {
            adapter = orderValueClassifyAdapter
        }
        // Gives the adapter the fixed two-tab list, in the same order as the chart's data sets.
        setNewInstance(getOrderValueClassify())
    }
}

/**
 * Sets up the chart once, before any data arrives; setOrderValueChart later only swaps data, the
 * marker and the X formatter, and relies on the axis setup done here.
 */
fun DataHomeFragment.initOrderValueChart() {
    val chart = requireView().findViewById<LineChart>(R.id.chart_order_value)
    chart.setDragEnabled(true)
    chart.setScaleEnabled(false)
    chart.setDoubleTapToZoomEnabled(false)
    chart.setDrawGridBackground(false)
    val description = chart.description //描述信息
    description.isEnabled = false
    // 设置触摸事件
    chart.setTouchEnabled(true)
    chart.setNoDataText("暂无数据") //设置没有数据时显示的文本
    chart.setNoDataTextColor(chart.resources.getColor(R.color.colorPrimary)) //没有数据时显示文本的颜色
    val legend = chart.legend //图例，折线的说明
    legend.isEnabled = false //隐藏折线的说明
    chart.animateY(1500) //数据显示的动画效果
    chart.setExtraBottomOffset(chart.extraBottomOffset + 16f)//设置图表底部距离
    // With dragging on and scaling off, this starts the chart zoomed 2x horizontally, so only
    // about half the hours show and the user pans to see the rest.
    chart.setScaleMinima(2f, 1f)//设置最小缩放
    val xAxis = chart.xAxis
    xAxis.setEnabled(true) //是否启用X轴
    xAxis.setDrawAxisLine(true) //是否绘制坐标轴的线，即含有坐标的那条线
    xAxis.textColor = chart.resources.getColor(R.color.color_979797) //X轴文字颜色
    xAxis.textSize = 11f
    xAxis.position = XAxis.XAxisPosition.BOTTOM //X轴位置
    xAxis.setDrawGridLines(false) //不绘制网格线
    xAxis.axisLineColor = chart.resources.getColor(R.color.color_DDDDDD) //坐标轴线的颜色
    // 24 labels, maximum 24 and granularity 1 give at most one label per integer index; spaceMin
    // and spaceMax add one unit of padding on each side.
    xAxis.labelCount = 24 //X轴刻度的个数
    xAxis.axisMaximum = 24f //X轴的最大值
    xAxis.granularity = 1f //设置X轴坐标之间的最小间隔
    xAxis.spaceMin = 1f //设置X轴左边的空间
    xAxis.spaceMax = 1f //设置X轴右边的空间

    val axisLeft = chart.axisLeft //Y轴和网格线
    axisLeft.setEnabled(true) //启用左侧Y轴
    axisLeft.setDrawAxisLine(true) //是否绘制Y轴上的坐标轴的线
    axisLeft.textColor = chart.resources.getColor(R.color.color_979797) //Y轴文字颜色
    axisLeft.textSize = 10f
    axisLeft.axisMinimum = 0f //Y轴最小值
    axisLeft.gridColor = chart.resources.getColor(R.color.color_DDDDDD) //网格线的颜色
    axisLeft.axisLineColor = chart.resources.getColor(R.color.color_DDDDDD) //坐标轴线的颜色
    axisLeft.spaceTop = 10f
    // With force set to true there are exactly 7 evenly spaced labels from 0 up to the axis top,
    // and spaceTop adds 10% headroom above the data.
    axisLeft.setLabelCount(7, true) //y轴刻度数量
    val axisRight = chart.axisRight //右侧Y轴
    axisRight.setEnabled(true) //是否启用右侧Y轴
    axisRight.setDrawAxisLine(true) //是否绘制Y轴上的坐标轴的线
    axisRight.setDrawGridLines(false) //不绘制网格线
    axisRight.textColor = chart.resources.getColor(R.color.color_979797) //Y轴文字颜色
    axisRight.textSize = 10f
    axisRight.axisMinimum = 0f //Y轴最小值
    axisRight.gridColor = chart.resources.getColor(R.color.color_DDDDDD) //网格线的颜色
    axisRight.axisLineColor = chart.resources.getColor(R.color.color_DDDDDD) //坐标轴线的颜色
    axisRight.spaceTop = 10f
    // Only the right axis, which carries the whole-number order counts, gets granularity 1, so it
    // never shows fractional ticks.
    axisRight.granularity = 1f //设置Y轴坐标之间的最小间隔
    axisRight.setLabelCount(7, true) //y轴刻度数量
    chart.requestTouchEvent()

    initOrderValueClassify()
}

fun DataHomeFragment.setOrderValueChart(dataBusinessBean: DataBusinessBean) {
    // On null or empty hour data the method returns, and whatever the chart already shows stays as
    // it is.
    if (dataBusinessBean.shopHourInfo.isNullOrEmpty()) {
        return
    }
    val chart = requireView().findViewById<LineChart>(R.id.chart_order_value)
    dataBusinessBean.shopHourInfo?.let {
        //自定义marker
        chart.marker = SinglePeakMarkerView(chart.context!!, it)//当chart被单击时显示并移动它的标记视图
    }
    val xAxis = chart.xAxis
    // X values are list indices, not hours, so the label is looked up by index; any index outside
    // the list, such as the padding slots, gets an empty label. Example: with 10 items, value 3
    // shows item 3's hour, and value 12 shows nothing.
    xAxis.valueFormatter = object : IndexAxisValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            if (index >= 0 && index < dataBusinessBean.shopHourInfo?.size!!) {
                return dataBusinessBean.shopHourInfo!![index].hour.toString()
            }
            return ""
        }
    }
    // Both lists share the same X index for each hour item: values holds counts and values1 holds
    // money.
    val values = ArrayList<Entry>() //AC(下单量)
    val values1 = ArrayList<Entry>()  //营业额
    for (index in dataBusinessBean.shopHourInfo.orEmpty().indices) {
        val shopHourInfo = dataBusinessBean.shopHourInfo!![index]
        values1.add(Entry(index.toFloat(), shopHourInfo.money.toFloat()))//营业额
        values.add(Entry(index.toFloat(), shopHourInfo.count.toFloat()))//下单量
    }
    val data = chart.data
    // Reuse path: it assumes set 0 is sales and set 1 is counts, as built below. notifyDataChanged
    // recomputes the data's min and max, and notifyDataSetChanged lets the chart update its axes
    // for the new entries.
    if (data != null && data.dataSetCount > 0) {
        val set2 = chart.data.getDataSetByIndex(0) as LineDataSet//营业额
        val set3 = chart.data.getDataSetByIndex(1) as LineDataSet //下单量
        //更新数据
        set2.setEntries(values1)
        set3.setEntries(values)
        //刷新数据
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        return
    }

    // 创建两条线的数据集对象  刷新数据
    val set2 = getOrderValueDataSet(1, values1) //营业额
    val set3 = getOrderValueDataSet(2, values) //下单量
    // 创建 LineData 显示在折线图上
    val lineData = LineData(set2, set3)
    lineData.setDrawValues(false) //关闭数值显示
    // 将LineData添加入chartView中
    chart.data = lineData
    //在执行完这一句的时候图表开始绘制
    chart.invalidate()
}

/**
 * Type 1 gets the sales label and any other type gets the count label. Axis, colours and fill
 * drawable are set only for types 1 and 2; the remaining styling is shared.
 */
fun DataHomeFragment.getOrderValueDataSet(setType: Int, values: ArrayList<Entry>): LineDataSet {
    val set = LineDataSet(
        values, when (setType) {
            1 -> "营业额"
            else -> "AC(下单量)"
        }
    )
    when (setType) {
        1 -> {
            set.axisDependency = YAxis.AxisDependency.LEFT
            set.color = resources.getColor(R.color.color_38B3FF) //折线颜色
            set.setCircleColor(resources.getColor(R.color.color_38B3FF)) //点的颜色
            set.fillColor = resources.getColor(R.color.color_38B3FF)
            // On API 18 and above a gradient drawable replaces the plain fill colour; below that
            // the solid colour with fillAlpha 100 is used.
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                set.fillDrawable = ContextCompat.getDrawable(activity!!, R.drawable.esdata_order_sale)
            } else {
                set.fillColor = resources.getColor(R.color.color_38B3FF)
            }

        }
        2 -> {
            set.axisDependency = YAxis.AxisDependency.RIGHT
            set.color = resources.getColor(R.color.color_FF9F05) //折线颜色
            set.setCircleColor(resources.getColor(R.color.color_FF9F05)) //点的颜色
            set.fillColor = resources.getColor(R.color.color_FF9F05)
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                set.fillDrawable = ContextCompat.getDrawable(activity!!, R.drawable.esdata_order_count)
            } else {
                set.fillColor = resources.getColor(R.color.color_FF9F05)
            }
        }
    }
    set.setDrawCircles(false) //不绘制小圆圈
    set.setDrawFilled(true) //绘制折线下方阴影
    set.setDrawCircleHole(true)
    set.fillAlpha = 100
    set.lineWidth = 1f //线条宽度
    // Both sets use the same orange highlight line, so the line at a tapped point looks the same
    // whichever series is hit.
    set.highLightColor = resources.getColor(R.color.color_FF9F05) //点击后显示高亮线的颜色
    set.setHighlightEnabled(true) //是否启用点击高亮线
    // Horizontal Bezier curves stay horizontal at each data point, and an intensity of 0.2 keeps
    // the curves close to straight segments.
    set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //折线曲线类型
    set.cubicIntensity = 0.2f //弧度0-1之间 贝塞尔弧度

    //创建一个新类实现IFillFormatter接口使用setFillFormatter()方法传递实例
    set.fillFormatter = object : IFillFormatter {
        override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
            // The fill of both sets ends at the left axis minimum (0, set in initOrderValueChart),
            // even for the right-axis set. The chart is looked up on each call, so the fragment's
            // view must still exist while the chart draws.
            val chart = requireView().findViewById<LineChart>(R.id.chart_order_value)
            val axisLeft = chart.axisLeft
            return axisLeft.axisMinimum
        }

    }
    return set
}

//分类tab数据
fun getOrderValueClassify(): MutableList<OrderClassifyBean> {
    // Ids 0 and 1 match the data set order, and the names match the data set labels; the else
    // branch never runs for the range 0..1.
    val selectTyprList: MutableList<OrderClassifyBean> = ArrayList()
    for (i in 0..1) {
        val name = when (i) {
            0 -> "营业额"
            1 -> "AC(下单量)"
            else -> ""
        }
        selectTyprList.add(OrderClassifyBean(i, name))
    }
    return selectTyprList
}
