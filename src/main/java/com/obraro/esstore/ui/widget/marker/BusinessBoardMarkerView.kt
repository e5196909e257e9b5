/*
 * Fills the business-board chart marker from a list of SaleDayInfo, picking the row by the
 * highlighted entry's x. The month and turnover lines are set on every refresh. The chart type
 * fixed at construction decides the rest: order count and average price for SUM_OF_BUSINESS,
 * growth rate for GROWTH_RATE.
 */
package com.obraro.esstore.ui.widget.marker

import android.content.Context
import android.view.View
import android.widget.TextView
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.SaleDayInfo
import com.obraro.esstore.ui.enum_.ChartType
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 经营看板图表点击markView
 */
class BusinessBoardMarkerView(
    context: Context,
    private val mData: List<SaleDayInfo>,
    private val chartType: ChartType
) :
    MarkerView(context, R.layout.esstore_layout_business_board) {

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // x is truncated to an index, so entries must sit at x = 0, 1, 2… matching mData; x 3.0
        // reads mData[3], and an x past the list end throws IndexOutOfBoundsException.
        val data = mData[e.x.toInt()]
        findViewById<TextView>(R.id.tvMonth).text = data.date + " 月"
        // Two decimals in the default locale, e.g. 1234.5 becomes "1234.50".
        val sumOfBusiness = String.format("%.2f", data.saleMoney)
        findViewById<TextView>(R.id.tvSumOfBusiness).text = "营业额：￥$sumOfBusiness"
        when (chartType) {
            ChartType.SUM_OF_BUSINESS -> {
                findViewById<View>(R.id.tvGrowthRate).gone()
                findViewById<TextView>(R.id.tvOrderNumber).text = "订单：${data.orderCount}"
                val customerPrice = String.format("%.2f", data.aveMoney)
                findViewById<TextView>(R.id.tvCustomerPrice).text = "客单价：￥$customerPrice"

            }
            ChartType.GROWTH_RATE -> {
                val tvGrowthRate = findViewById<TextView>(R.id.tvGrowthRate)
                tvGrowthRate.visible()
                val growthRateStr = String.format("%.2f", data.addRate)
                tvGrowthRate.text = "增长率：$growthRateStr%"
                findViewById<View>(R.id.tvOrderNumber).gone()
                findViewById<View>(R.id.tvCustomerPrice).gone()
            }

            else -> {

            }
        }
        // Called last so the base class measures the marker with the new texts and visibilities.
        super.refreshContent(e, highlight)
    }

    /**
     * Minus the full width and height puts the marker's bottom-right corner on the touched point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }

}
