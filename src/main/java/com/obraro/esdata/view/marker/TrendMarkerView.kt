/*
 * Fills the growth-rate chart popup with one period's date and rate, and draws it above and to the
 * left of the highlighted point.
 */
package com.obraro.esdata.view.marker

import android.content.Context
import android.widget.TextView
import com.obraro.base.extra.gone
import com.obraro.esdata.R
import com.obraro.esdata.bean.ShopGrowRateBean
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class TrendMarkerView(context: Context, private val mData: List<ShopGrowRateBean>) :
    MarkerView(context, R.layout.esdata_layout_marker_common) {
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Entries are numbered from 1, so x = 1 reads mData[0], and an x of 0 would give index -1
        // and throw.
        val data = mData[e.x.toInt()-1]
        findViewById<TextView>(R.id.tvMonth).text = data.date
        findViewById<TextView>(R.id.tvNumberOfProducts).text = "增长率：${data.growRate}%"
        findViewById<TextView>(R.id.tvCommodityAmount).gone()
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Offsetting by minus the full width and height puts the popup's bottom-right corner on
        // the point.
        return MPPointF(-width.toFloat(), -height.toFloat())
    }
}
