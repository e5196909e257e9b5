/*
 * Commodity-board chart marker: for the highlighted entry it reads the ProductDayInfo at index
 * e.x, shows that row's date, item count and item amount, and places itself above and to the left
 * of the point.
 */
package com.obraro.esstore.ui.widget.marker

import android.content.Context
import android.widget.TextView
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ProductDayInfo
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 商品看板图表点击markView
 */
class CommodityKanbanMarkerView(context: Context, private val mData: List<ProductDayInfo>) :
        MarkerView(context, R.layout.esstore_layout_commodity_kanban) {

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // x 2.7 truncates to index 2; the list must cover every x the chart can highlight, or the
        // lookup throws.
        val data =  mData[e.x.toInt()]
        findViewById<TextView>(R.id.tvMonth).text = data.date
        findViewById<TextView>(R.id.tvNumberOfProducts).text = "商品数：${data.foodCount}"
        findViewById<TextView>(R.id.tvCommodityAmount).text = "商品额：￥${data.foodMoney}"
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }

}
