/*
 * Order-source chart marker: the highlighted entry's x picks one order category, and the marker
 * lists that category's count for every channel in mData. Each refresh builds "channel：count"
 * strings, sets the category title, and attaches a new OrderSourceAdapter and LinearLayoutManager
 * to the layout's RecyclerView. The base class then measures and lays out the marker.
 */
package com.obraro.esstore.ui.widget.marker

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ChannelStatistics
import com.obraro.esstore.ui.adapter.OrderSourceAdapter
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 订单来源图标点击markerView
 */
class OrderSourceMarkerView(context: Context, private val mData: List<ChannelStatistics>) : MarkerView(context, R.layout.esstore_layout_order_source) {


    override fun refreshContent(e: Entry, highlight: Highlight?) {
        val list:MutableList<String> = ArrayList()
        var msg = ""
        val tvName = findViewById<TextView>(R.id.tvName)
        // x is matched as an exact float: 0 uses effectiveCount, 1 completeCancelCount, 2
        // overTime, 3 invalidCount. Any other x, such as 1.5, leaves the list empty and the title
        // blank. x = 2f with two channels gives two lines of overTime counts.
        when(e.x){
            0f->{
                for(item in mData){
                    list.add("${item.channelName}：${item.effectiveCount}")
                }
                msg = "有效订单"
            }
            1f->{
                for(item in mData){
                    list.add("${item.channelName}：${item.completeCancelCount}")
                }
                msg = "退单"
            }
            2f->{
                for(item in mData){
                    list.add("${item.channelName}：${item.overTime}")
                }
                msg = "超时"
            }
            3f->{
                for(item in mData){
                    list.add("${item.channelName}：${item.invalidCount}")
                }
                msg = "无效订单"
            }
        }
        tvName.text = msg
        val adapter = OrderSourceAdapter(list)
        // A fresh layout manager and adapter replace the previous ones on every highlight, so no
        // list state carries over from one tap to the next.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        super.refreshContent(e, highlight)
    }

    /**
     * Minus the full width and height anchors the marker's bottom-right corner at the touched
     * point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }

}
