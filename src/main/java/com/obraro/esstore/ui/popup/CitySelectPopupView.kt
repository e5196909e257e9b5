/*
 * Builds a scrollable column of city names in code and shows it as a popup anchored to a given
 * view, above or below it, whichever side has more screen room. show stores the data and anchor,
 * rebuilds the rows and then posts the placement to the anchor, so its size and screen position
 * are known. Every popup reuses the single rootView, though each show builds a new
 * CitySelectPopup. Tapping a row saves the old and new positions, notifies the listener and
 * dismisses the popup.
 */
package com.obraro.esstore.ui.popup

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obraro.base.base.BasePopupWindow
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.IdWithNameModel

import kotlin.properties.Delegates

/**
 * 通过传入的View以及数据，展示城市选择弹窗
 *
 */
class CitySelectPopupView(var mContext : Context) {

    var mData: List<IdWithNameModel>? = null
    private var relatedView: View? = null
    var selectingPos : Int? = null
    /**
     * Starts as null because selectingPos is still null here; only setSelectByPos changes it.
     */
    private var lastSelectedPos : Int? = selectingPos

    private lateinit var containerView: LinearLayout
    private lateinit var rootView: ScrollView

    private lateinit var realPopup: CitySelectPopup

    private var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * Width is fixed at 150dp in pixels; only the height adapts.
     */
    private var popupWidth = ConvertUtils.dp2px(150f)

    /**
     * Reading this before assignment throws; showInternal sets it before any CitySelectPopup is
     * built.
     */
    private var popupHeight by Delegates.notNull<Int>()

    init {
        initRootView()
    }

    fun show(relatedView: View, mData: List<IdWithNameModel>) {
        this.mData = mData
        this.relatedView = relatedView
        reInitContainerChildView()
        showInternal()
    }

    private fun showInternal() {
        // Posting waits until the anchor has been laid out, so its measured size and location are
        // valid.
        this.relatedView?.post {
            val screenHeight = ScreenUtils.getAppScreenHeight()
            val screenWidth = ScreenUtils.getAppScreenWidth()
            val xInScreen = getViewInScreen(relatedView!!)[0]
            val yInScreen = getViewInScreen(relatedView!!)[1]
            val relatedViewHeight = relatedView!!.measuredHeight
            val relatedViewWidth = relatedView!!.measuredWidth
            // UNSPECIFIED specs give the natural height of all rows, with no cap.
            this.rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            popupHeight = rootView.measuredHeight
            // Example: screen 2000, anchor at y 1500 and height 100 gives 400 below; since 1500 >
            // 400 the popup opens above, and an 1800px list is cut to 1500 with a y offset of 0.
            val yToBottom = screenHeight - relatedViewHeight - yInScreen
            if (yInScreen > yToBottom) {
                //控件上方空间更大，若内部容器高度大于上方间距则设置为间距高度
                if (rootView.measuredHeight > yInScreen) {
                    popupHeight = yInScreen
                }
                //在控件上方弹出
                realPopup  = CitySelectPopup(mContext)
                // With RIGHT gravity the x offset runs from the screen's right edge, so the
                // popup's right edge lines up with the anchor's; with TOP, y = yInScreen −
                // popupHeight puts its bottom at the anchor's top.
                realPopup.showAtLocation(relatedView, Gravity.TOP or Gravity.RIGHT, screenWidth - xInScreen - relatedViewWidth, yInScreen - popupHeight)
            } else {
                //控件下方空间不小于上方，若内部容器高度大于下方间距则设置为间距高度
                if (rootView.measuredHeight > yToBottom) {
                    popupHeight = yToBottom
                }
                //在控件下方弹出
                realPopup = CitySelectPopup(mContext)
                // With BOTTOM gravity y counts up from the screen bottom, so yToBottom −
                // popupHeight puts the popup's top at the anchor's bottom.
                realPopup.showAtLocation(relatedView, Gravity.BOTTOM or Gravity.RIGHT, screenWidth - xInScreen - relatedViewWidth, yToBottom - popupHeight)
            }
        }

    }

    /**
     * Inner so it can hand over the outer rootView and the computed width and height.
     */
    private inner class CitySelectPopup(context: Context, layoutId: Int = 0) : BasePopupWindow(context, layoutId) {

        override fun generateLayoutView(): View {
            return rootView
        }

        override fun getWindowWidth(): Int {
            return popupWidth
        }

        override fun getWindowHeight(): Int {
            return popupHeight
        }

        override fun initData() {
            setOutsideTouchable(true)
            setFocusable(true)
        }

        override fun initEvent() {

        }

        override fun getWindowElevation(): Float {
            return 5f
        }

    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    private fun initRootView() {
        rootView = ScrollView(mContext)
        rootView.setScrollBarSize(0)
        rootView.background = ContextCompat.getDrawable(rootView.context, R.drawable.esbase_bg_white_round_corner)
        rootView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        containerView = LinearLayout(mContext)
        containerView.orientation = LinearLayout.VERTICAL
        containerView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        rootView.addView(containerView)
    }

    private fun reInitContainerChildView() {
        // Clears old rows so that calling show again does not append to the previous list.
        containerView.removeAllViews()
        mData?.let {
            it.indices.forEach { pos ->
                val view = TextView(mContext)
                view.text = mData?.get(pos)?.name
                view.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { bottomMargin = ResUtil.getDimen(R.dimen.dp_1).toInt() }
                view.setPadding(0, ResUtil.getDimen(R.dimen.dp_10).toInt(), 0, ResUtil.getDimen(R.dimen.dp_10).toInt())
                view.gravity = Gravity.CENTER
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_38B3FF))
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimen(R.dimen.sp_16))
                // Each listener captures its own pos, the index into mData.
                view.setOnClickListener { setSelectByPos(pos) }
                containerView.addView(view)
                /*
                处理分割线
                 */
                if (pos != it.size - 1) {
                    val divideLine = View(mContext)
                    divideLine.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, ResUtil.getDimen(R.dimen.dp_0_5).toInt())
                    divideLine.setBackgroundColor(ContextCompat.getColor(divideLine.context, R.color.color_979797))
                    containerView.addView(divideLine)
                }
            }
        }
    }

    fun setSelectByPos(pos: Int) {
        // Saves the previous value before selectingPos is overwritten.
        lastSelectedPos = selectingPos
        selectingPos = pos
        onItemSelectedListener?.onSelected(pos, mData)
        // realPopup is lateinit, so this needs a popup from an earlier show to have been created.
        realPopup.dismiss()
    }

    /**
     * 指定View在屏幕中的位置(左上顶点)
     *
     * @param toMeasureView 需要获取在屏幕内坐标的View
     * @return 坐标的长度为2的数组，分别为其在屏幕中的x，y坐标
     */
    private fun getViewInScreen(toMeasureView: View): IntArray {
        val rect = IntArray(2)
        // Fills the array with the view's top-left x and y on the screen.
        toMeasureView.getLocationOnScreen(rect)
        return rect
    }

    interface OnItemSelectedListener {

        /**
         * pos is the tapped index and data is the whole list that was shown.
         */
        fun onSelected(pos: Int?, data : List<IdWithNameModel>?)

    }

}
