/*
 * City KPI chart marker: it reads the CityKPIStat at index e.x, shows the city and its sales, and
 * shows a reach rate derived from sales and monthly KPI, drawn above and to the left of the point.
 */
package com.obraro.esstore.ui.widget.marker

import android.content.Context
import android.widget.TextView
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.CityKPIStat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * KPI城市看板图表点击markView
 */
class KipCityMarkerView(context: Context, private val mData: List<CityKPIStat>) :
        MarkerView(context, R.layout.esstore_layout_commodity_kanban) {

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        val data =  mData[e.x.toInt()]
        findViewById<TextView>(R.id.tvMonth).text = data.city
        findViewById<TextView>(R.id.tvNumberOfProducts).text = "销售额：￥${data.saleMoney}"
        // saleMoney 50000 and monthKPI 10000 give 5 / 100 = 0.05, shown as "0.05%"; a zero
        // monthKPI makes the float division yield Infinity or NaN instead of throwing.
        val progress = (data.saleMoney.toFloat() / data.monthKPI.toFloat()) / 100
        val reachingRate = String.format("%.2f", progress)
        findViewById<TextView>(R.id.tvCommodityAmount).text = "目标达成率：$reachingRate%"
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }

}
