/*
 * Fills a chart popup for a highlighted entry with one area's name and turnover, using the entry's
 * x value as the list index, and draws the popup above and to the left of that point.
 */
package com.obraro.esdata.view.marker

import android.content.Context
import com.obraro.base.extra.gone
import com.obraro.esdata.R
import com.obraro.esdata.bean.ChainShopAreaBean
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import android.widget.TextView

class CityTopMarkerView(context: Context, private val mData: List<ChainShopAreaBean>) :
    MarkerView(context, R.layout.esdata_layout_marker_common) {
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        val data = mData[e.x.toInt()]
        findViewById<TextView>(R.id.tvMonth).text =data.areaName
        // money is converted to Float and printed with two decimals, so 12.5 shows as ￥12.50.
        findViewById<TextView>(R.id.tvNumberOfProducts).text ="营业额：￥"+String.format("%.2f",data.money.toFloat())
        findViewById<TextView>(R.id.tvCommodityAmount).gone()
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }
}
