/*
 * Fills the peak-hours chart popup with one hour slot's time range, turnover and order count,
 * using the entry's x value as the list index, and draws the popup above and to the left of the
 * point.
 */
package com.obraro.esdata.view.marker

import android.content.Context
import android.widget.TextView
import com.obraro.base.extra.visible
import com.obraro.esdata.R
import com.obraro.esdata.bean.ShopHourInfoBean
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 单品详情 高峰时段 展示
 */
class SinglePeakMarkerView(context: Context, private val mData: List<ShopHourInfoBean>) :
    MarkerView(context, R.layout.esdata_layout_marker_common) {
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        val data = mData[e.x.toInt()]
        // hour marks the end of the slot, so hour 9 reads 8:00-9:00.
        findViewById<TextView>(R.id.tvMonth).text = "${data.hour - 1}:00-${data.hour}:00"
        findViewById<TextView>(R.id.tvNumberOfProducts).text = "营业额：￥${data.money}"
        findViewById<TextView>(R.id.tvCommodityAmount).visible()
        findViewById<TextView>(R.id.tvCommodityAmount).text = "下单量：${data.count}"
        // The base call measures and lays out the view after the texts change, so getOffset works
        // from the new width and height.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }
}
