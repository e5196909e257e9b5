/*
 * Shows a popup listing the given titles as tappable rows and reports which row the user tapped.
 * generateLayoutView builds an empty vertical container with a rounded white background.
 * addViewByTitles then fills it with centered text rows, with thin dividers between them. A tap on
 * a row goes through setSelectByPos, which updates the selection fields and calls the registered
 * listener. addViewByTitles needs generateLayoutView to have run first, because the container
 * field is lateinit.
 */
package com.obraro.esstore.ui.popup

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.obraro.base.base.BasePopupWindow
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R

/**
 * Des : 年份选择弹窗
 */
class KPIAnalyseYearSelectPopup(context: Context, resId: Int = 0) :
    BasePopupWindow(context, resId) {

    /**
     * Assigned only in generateLayoutView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linearLayout: LinearLayout

    private var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * Holds the value selectingPos had before the latest selection; -1 means there was no earlier
     * selection.
     */
    private var lastSelectedPos = -1

    var selectingPos = -1

    var mTitles: List<String>? = null

    override fun generateLayoutView(): View {
        val layout = LinearLayout(context)
        layout.background = ContextCompat.getDrawable(layout.context, R.drawable.esbase_bg_white_round_corner)
        layout.orientation = LinearLayout.VERTICAL
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.layoutParams = layoutParams
        linearLayout = layout
        return layout
    }

    /**
     * Each call appends to rows already present. For three titles it adds five children: row 0,
     * divider, row 1, divider, row 2.
     */
    fun addViewByTitles(titles: List<String>) {
        mTitles = titles
        for (index in titles.indices) {
            val textView = TextView(context)
            textView.text = mTitles!![index]
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A 1dp bottom margin below each row adds a small gap above the divider.
            layoutParams.bottomMargin = ResUtil.getDimen(R.dimen.dp_1).toInt()
            textView.layoutParams = layoutParams
            textView.setPadding(
                0,
                ResUtil.getDimen(R.dimen.dp_10).toInt(),
                0,
                ResUtil.getDimen(R.dimen.dp_10).toInt()
            )
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_2A2A2A))
            // The unit is pixels, so the dimension value from ResUtil is applied without further
            // scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimen(R.dimen.sp_16))
            // Each lambda captures its own loop index, so a tap always reports the row's position
            // in the titles list.
            textView.setOnClickListener {
                setSelectByPos(index)
            }
            linearLayout.addView(textView)
            // A divider is added after every row except the last; for a size of 3 that is after
            // indices 0 and 1.
            if (index != mTitles!!.size - 1) {
                val view = View(context)
                view.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ResUtil.getDimen(R.dimen.dp_0_5).toInt()
                )
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.color_979797
                    )
                )
                linearLayout.addView(view)
            }
        }
    }

    override fun getWindowWidth(): Int = ConvertUtils.dp2px(150f)

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initData() {
        setOutsideTouchable(true)
        setFocusable(true)
    }

    override fun initEvent() {

    }

    override fun getWindowElevation(): Float = 5f

    /**
     * Shifts the current selection into lastSelectedPos before overwriting it. pos is not
     * range-checked, and the popup is not dismissed here.
     */
    fun setSelectByPos(pos: Int) {
        lastSelectedPos = selectingPos
        selectingPos = pos
        onItemSelectedListener?.onSelected(pos)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.onItemSelectedListener = listener
    }

    interface OnItemSelectedListener {
        fun onSelected(pos: Int)
    }
}
