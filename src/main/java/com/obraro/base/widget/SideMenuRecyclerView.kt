/*
 * A RecyclerView that, once side-menu mode is enabled, lets the user drag a child row sideways by
 * scrolling that child's own content, and then settles the row fully open or fully closed with a
 * Scroller. dispatchTouchEvent records where each gesture starts and closes an already open row
 * when a different spot is touched. onInterceptTouchEvent decides on the first movement whether
 * the gesture is a horizontal row drag. onTouchEvent moves the row and, on release, chooses open
 * or closed. computeScroll animates scrollingView frame by frame, and state such as touchingView
 * and isItemDragging is shared across these callbacks and reset at the end of each gesture.
 */
package com.obraro.base.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.Scroller

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils

import kotlin.math.abs

/**
 * 带有侧滑出菜单的recyclerview
 * 通过 setEnableSideMenu(true) 控制 recyclerview 是否开启侧滑菜单模式
 */
class SideMenuRecyclerView : RecyclerView {

    /**
     * A row's scrollX is kept between 0 (closed) and this value (open); for example, 2 × 90dp is
     * 540px at density 3.
     */
    private var sideMenuTotalWidth = ConvertUtils.dp2px(90f) * 2//侧滑菜单 左块＋右块 的 width 的总和

    /**
     * Holds the previous touch point so dx and dy can be measured from it; only onTouchEvent moves
     * it forward during a drag.
     */
    private var lastPointF = PointF()//作为移动过程中，判断是否定点移动的余量 的pointf
    private var startPointF = PointF()

    /**
     * Measured in pixels per second, because both velocity computations use a units value of 1000.
     */
    private var xScrollVelocity = 100//当移动速度超过该值时，视为快速滑动

    private var isTouchMoved = false//是否开始过 触摸移动标识
    private var isItemDragging = false//是否正在item view 滑动中

    private var touchingView: View? = null//当前触摸着的view
    private var scrollingView: View? = null//当前移动着的view
    /**
     * Non-null while a row is left open; scrollToLeft sets it and scrollToRight clears it.
     */
    private var showingSideItemsView: View? = null//当前 左侧+右侧menu 显示的view

    /**
     * While this is true, dispatchTouchEvent consumes every event until up or cancel, so the tap
     * that closes an open row neither reaches the children nor scrolls the list.
     */
    private var isIntercept = false//是否 拦截并消费后续事件

    private var isEnableSideMenuMode = false//是否开启侧滑菜单模式的标记

    private val mSrcoller = Scroller(getContext())

    /**
     * Created once and recycled on detach; after that it is null, and the ?. calls skip velocity
     * tracking.
     */
    private var mVelocityTracker: VelocityTracker? = VelocityTracker.obtain()



    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * 是否开启侧滑菜单模式
     */
    fun setEnableSideMenu(isEnable: Boolean) {
        isEnableSideMenuMode = isEnable
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        if (!isEnableSideMenuMode || e == null) {
            return super.dispatchTouchEvent(e)
        }
        // Up clears the flag but is still passed to super so the RecyclerView can finish the
        // gesture; cancel clears it and falls through.
        when (e.action) {
            MotionEvent.ACTION_CANCEL-> {
                isIntercept = false
            }
            MotionEvent.ACTION_UP -> {
                isIntercept = false
                return super.dispatchTouchEvent(e)
            }
        }
        if (isIntercept) {
            return true
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            lastPointF.x = e.x
            lastPointF.y = e.y
            startPointF.x = e.x
            startPointF.y = e.y
            isTouchMoved = false
            mVelocityTracker?.clear()
            touchingView = findChildViewUnder(e.x, e.y)
            // A touch on another row, or on empty space where touchingView is null, starts closing
            // the open row and consumes this down without passing it to super.
            if (showingSideItemsView != null && touchingView != showingSideItemsView) {
                showingSideItemsView?.let {
                    isIntercept = it.scrollX > 0
                    scrollToRight(it)
                }
                return true
            }
        }
        return super.dispatchTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (!isEnableSideMenuMode || e == null) {
            return super.onInterceptTouchEvent(e)
        }
        val action = e.action
        // A negative xVelocity means the finger moves left and a positive one means it moves
        // right.
        mVelocityTracker?.let {
            it.addMovement(e)
            //如果把速率单位设置为 像素 / 秒 , 那么取到的速率 getXVelocity, 负数：向左滑动, 正数: 向右滑动
            it.computeCurrentVelocity(1000)
        }
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val dx = lastPointF.x - e.x
                val dy = lastPointF.y - e.y
                // Only the first non-zero move decides the gesture, and lastPointF is not advanced
                // here, so dx is the distance from the down point; for example, dx=12 and dy=3
                // over a row makes it a drag.
                if (!isTouchMoved && (dx != 0f || dy != 0f)) {
                    isTouchMoved = true
                    if (!isItemDragging && touchingView != null
                        && abs(dx) > abs(dy)) {
                        isItemDragging = true
                    }
                }
                // Returning true takes the rest of the gesture away from the children, so
                // onTouchEvent receives the following moves.
                if (isItemDragging) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (!isEnableSideMenuMode || e == null) {
            return super.onTouchEvent(e)
        }
        if (e.action != MotionEvent.ACTION_DOWN) {
            mVelocityTracker?.let {
                it.addMovement(e)
                it.computeCurrentVelocity(1000)
            }
        }
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                val dx = lastPointF.x - e.x
                val dy = lastPointF.y - e.y
                if (!isTouchMoved && (dx != 0f || dy != 0f)) {
                    isTouchMoved = true
                    if (!isItemDragging && touchingView != null
                        && abs(dx) > abs(dy)) {
                        isItemDragging = true
                    }
                }
                lastPointF.x = e.x
                lastPointF.y = e.y
                // dx is positive when the finger moves left, so scrollBy increases scrollX and
                // reveals the menu; the result is then clamped. For example, 500 + 60 gives 560,
                // which is clamped to 540.
                if (isItemDragging) {
                    touchingView!!.let { view ->
                        view.scrollBy(dx.toInt(), 0)
                        when {
                            view.scrollX > sideMenuTotalWidth -> view.scrollTo(sideMenuTotalWidth, 0)
                            view.scrollX < 0 -> view.scrollTo(0, 0)
                        }
                    }
                    return true
                }
                //未拖拽 item 时，交给 RecyclerView 自身处理
                return super.onTouchEvent(e)
            }
            /*
             * CANCEL 一般为 ACTION_DOWN 不属于自己的范围，和 intercept 有关
             * UP 一般为 自己的一个完整动作
             */
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //如果 ACTION_MOVE 过程中 已经在拖拽了，那么最后ACTION_UP的时候需要自动滚动到位
                if (isItemDragging) {
                    // A left fling faster than 100 px/s opens the row and a right fling closes it;
                    // otherwise the position decides, so with a 540 width, scrollX 300 opens and
                    // 200 closes.
                    mVelocityTracker?.let { velocityTracker ->
                        when {
                            velocityTracker.xVelocity < -xScrollVelocity -> {
                                touchingView?.let {
                                    scrollToLeft(it)
                                }
                            }
                            velocityTracker.xVelocity > xScrollVelocity -> {
                                touchingView?.let {
                                    scrollToRight(it)
                                }
                            }
                            touchingView != null -> {
                                touchingView?.let {
                                    if (it.scrollX > sideMenuTotalWidth / 2) {
                                        scrollToLeft(it)
                                    } else {
                                        scrollToRight(it)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // Resets the per-gesture state so the next down starts with no drag in progress.
                isItemDragging = false
                touchingView = null
                isTouchMoved = false
            }
        }
        return super.onTouchEvent(e)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this the tracker is null, so a view reattached later tracks no velocity.
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    /**
     * 外部调用
     * 如果有item 正在显示 left right menu 的话，需要其scroll to right
     */
    fun scrollShowingViewToRight() {
        showingSideItemsView?.let {
            scrollToRight(it)
        }
    }

    /**
     * Animates scrollX from its current value up to sideMenuTotalWidth; for example, from 300 the
     * Scroller moves by 240. The view is then recorded as the open row.
     */
    private fun scrollToLeft(view: View) {
        mSrcoller.startScroll(view.scrollX, 0, sideMenuTotalWidth - view.scrollX, 0)
        scrollingView = view
        invalidate()
        showingSideItemsView = view
    }

    private fun scrollToRight(view: View) {
        // Animates scrollX back to 0 and marks that no row is open.
        mSrcoller.startScroll(view.scrollX, 0, -view.scrollX, 0)
        scrollingView = view
        invalidate()
        showingSideItemsView = null
    }

    override fun computeScroll() {
        super.computeScroll()
        // On each draw pass this advances the Scroller, applies its position to scrollingView and
        // invalidates again until the animation ends.
        if (mSrcoller.computeScrollOffset()) {
            scrollingView?.scrollTo(mSrcoller.currX, mSrcoller.currY)
            invalidate()
        }
    }
}
