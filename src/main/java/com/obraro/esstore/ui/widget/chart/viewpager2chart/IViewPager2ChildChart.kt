/*
 * Lets a chart inside a ViewPager2 keep horizontal drags for itself by switching the pager's
 * isUserInputEnabled from the chart's touch dispatch. initViewPager2Child must run first to find
 * the nearest ViewPager2 ancestor. After that, every event goes through handleDispatchTouchEvent:
 * a press turns paging off when the chart has data, and release, cancel or a drag past an x-axis
 * edge turn it back on.
 */
package com.obraro.esstore.ui.widget.chart.viewpager2chart

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.BarLineChartBase

/**
 * viewpage2中图表的点击操作处理（解决与viewpage2切换的冲突问题）
 */
interface IViewPager2ChildChart {
    var parentViewPager2: ViewPager2?
    var lastPointF: PointF

    /**
     * 补充初始化方法，需要在图表的 onFinishInflate() 方法中调用
     */
    fun initViewPager2Child(view: View) {
        // The lookup runs later from the view's message queue, so parentViewPager2 stays null
        // until then and earlier touches leave the pager alone.
        view.post {
            parentViewPager2 = getParentViewPager2(view)
        }
    }

    /**
     * 需要在图表的 dispatchTouchEvent 方法中调用
     */
    fun handleDispatchTouchEvent(chart: BarLineChartBase<*>, ev: MotionEvent?) {
        ev?.apply {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    lastPointF = PointF(ev.x, ev.y)
                    parentViewPager2?.isUserInputEnabled = chart.data == null
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parentViewPager2?.isUserInputEnabled = true
                }
                MotionEvent.ACTION_MOVE -> {
                    val d = lastPointF.x - ev.x
                    // d > 0 means the finger moved left (last x 300, now 250 gives d = 50); paging
                    // resumes only once the visible range already touches axisMaximum, or
                    // axisMinimum for a rightward drag.
                    if ((d > 0 && chart.highestVisibleX == chart.xAxis.axisMaximum) || (d < 0 && chart.lowestVisibleX == chart.xAxis.axisMinimum)) {
                        parentViewPager2?.isUserInputEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Walks up the parent chain from the view itself and returns null if no ViewPager2 is found
     * before a non-View parent.
     */
    private fun getParentViewPager2(view: View?): ViewPager2? {
        var v = view
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

}
