/*
 * Shows place-search input tips in a popup list and reports the tapped tip to a listener. initData
 * builds the adapter and list, initEvent routes taps on each row to the listener, and setTipsData
 * fills the list. Both initEvent and setTipsData use the adapter only through safe calls, so
 * before initData runs they do nothing.
 */
package com.obraro.esstore.ui.popup

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.help.Tip
import com.obraro.base.base.BasePopupWindow
import com.obraro.esstore.R
import com.obraro.esstore.ui.adapter.InputTipsRvAdapter

/**
 * Des : POI搜索结果弹出框
 */
class InputTipsPopup(context: Context, resId: Int = R.layout.esstore_layout_input_tips_poppup) :
    BasePopupWindow(context, resId) {

    /**
     * Stays null until initData runs.
     */
    private var tipsAdapter: InputTipsRvAdapter? = null
    interface OnItemTipClickListener {
        fun onItemTip(tip: Tip)
    }

    private var onItemTipClickListener: OnItemTipClickListener? = null

    private lateinit var tipsRv: RecyclerView

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowElevation(): Float = 0f

    override fun initData() {
        setOutsideTouchable(true)
        setFocusable(false)
        
        tipsAdapter = InputTipsRvAdapter()
        tipsRv = getContentView().findViewById(R.id.tipsRecyclerView)
        tipsRv.layoutManager = LinearLayoutManager(context)
        tipsRv.adapter = tipsAdapter
    }

    override fun initEvent() {
        tipsAdapter?.addChildClickViewIds(R.id.clTipsItem)
        // pos indexes the adapter's current data, which is the filtered list, so the tip passed on
        // matches the tapped row.
        tipsAdapter?.setOnItemChildClickListener { adapter, view, pos ->
            val tip = tipsAdapter?.data!![pos]
            onItemTipClickListener?.onItemTip(tip)
        }
    }

    fun setTipsData(tipList: MutableList<Tip>) {
        // 只保留带坐标的提示项
        val tipFilterList = mutableListOf<Tip>()
        // For example, three tips where one has a null point give a two-item list; an empty input
        // gives an empty list.
        tipList.forEach {
            if (it.point != null) tipFilterList.add(it)
        }
        // Replaces the rows already shown rather than adding to them.
        tipsAdapter?.setNewInstance(tipFilterList)
    }

    fun setOnItemTipClickListener(listener: OnItemTipClickListener) {
        this.onItemTipClickListener = listener
    }

}
