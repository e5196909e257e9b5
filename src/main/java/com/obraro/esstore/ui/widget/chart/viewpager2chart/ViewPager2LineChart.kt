/*
 * A LineChart that implements IViewPager2ChildChart: it holds the pager reference and last press
 * point the interface needs, finds the pager once inflation finishes, and runs the interface's
 * touch handling on each dispatched event.
 */
package com.obraro.esstore.ui.widget.chart.viewpager2chart

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart

/**
 * viewpage2中图表的点击操作处理（解决与viewpage2切换的冲突问题）
 * 折线图
 */
class ViewPager2LineChart : LineChart, IViewPager2ChildChart {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override var parentViewPager2: ViewPager2? = null
    override var lastPointF: PointF = PointF(0f, 0f)

    /**
     * Only this hook calls initViewPager2Child, so a chart built in code never looks up its pager
     * unless initViewPager2Child is called some other way.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViewPager2Child(this)
    }

    /**
     * The pager flag is updated first, then the event takes the chart's normal dispatch, whose
     * result is returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        handleDispatchTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }


}
