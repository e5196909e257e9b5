/*
 * Store-board chart marker: it reads the NameWithValueModel at index e.x, shows its name and sales
 * value, and draws itself above and to the left of the touched point.
 */
package com.obraro.esstore.ui.widget.marker

import android.content.Context
import android.widget.TextView
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.NameWithValueModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 门店看板图表点击markView
 */
class StoreKanbanMarkerView(context: Context, private val mData: List<NameWithValueModel>) :
        MarkerView(context, R.layout.esstore_layout_top_10) {

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Index 4.0 reads mData[4]; entries need x positions matching list order, or the wrong
        // store or an out-of-range error results.
        val data = mData[e.x.toInt()]
        findViewById<TextView>(R.id.tvStoreOrCity).text = data.name
        findViewById<TextView>(R.id.tvSales).text = "销售额：￥${data.value}"
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }

}
