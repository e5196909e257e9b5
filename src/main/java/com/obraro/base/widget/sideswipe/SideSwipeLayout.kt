/*
 * A horizontal LinearLayout row that reveals a side menu (its second child) by scrolling its own
 * content left, following the finger and then animating to fully open or closed.
 * dispatchTouchEvent records the down point and reports touch start and end. onInterceptTouchEvent
 * and onTouchEvent share lastPointF, isTouchMoved and isItemDragging: the first nonzero move
 * decides whether the gesture is horizontal, and from then on the moves are taken from the
 * children and applied with scrollBy, clamped to between 0 and the menu width. On release, the
 * fling velocity or the half-width rule picks scrollOpen or scrollClose, whose Scroller is stepped
 * in computeScroll. Every scroll change notifies listeners and re-posts a 100 ms message, so
 * onOpen or onClose fires only once scrolling has settled at an edge with no finger down.
 */
package com.obraro.base.widget.sideswipe

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.LinearLayout
import android.widget.Scroller
import kotlin.math.abs

/**
 * 可滑动的侧边栏菜单布局
 *
 */
class SideSwipeLayout : LinearLayout {

    /**
     * Pixels per second, compared with the tracker's x velocity computed over 1000 ms; a negative
     * velocity is a leftward fling.
     */
    private var xScrollVelocity = 1000                      //快速滑动的速度阈值

    /**
     * The previous touch point; each move's delta is measured from it and onTouchEvent then moves
     * it to the current point. It is null between gestures after resetValue.
     */
    private var lastPointF: PointF? = null
    private var startPointF: PointF? = null

    private var mVelocityTracker: VelocityTracker? = null

    /**
     * Width of the second child. While it is null, clamping, the release decision, scrollOpen and
     * scrollClose all do nothing.
     */
    internal var sideMenuTotalWidth: Int? = null                //侧边菜单的总宽度
    private var mScroller: Scroller? = null                   //模拟滚动
    /**
     * Set by the first nonzero move of a gesture, so the horizontal-or-not decision is taken once
     * per gesture.
     */
    private var isTouchMoved = false                      //触摸是否移动过

    /**
     * True once the gesture's first move is judged horizontal; the parent is then told not to
     * intercept, and this view consumes the moves.
     */
    private var isItemDragging = false                     //左右滑动中

    /**
     * When false, horizontal gestures are still intercepted and consumed but the content is not
     * scrolled.
     */
    private var isEnableSideMenuMode = false                  //是否开启侧滑菜单模式（默认为否）

    /**
     * When false, dispatchTouchEvent swallows every event, so neither this view nor its children
     * react.
     */
    private var isEnableUserInput = true                     //是否开启用户输入（默认为是）

    /**
     * Checked by scrollHandler so that open and close callbacks wait until the finger is lifted.
     */
    internal var isTouching = false                   //是否为触摸中

    /**
     * 滚动监听列表
     */
    private val onSideSwipeListenerList by lazy { mutableListOf<OnSideSwipeListener>() }


    /**
     * 滚动状态接口
     */
    interface OnSideSwipeListener {

        fun onStartOpen(view: SideSwipeLayout)

        fun onStartClose(view: SideSwipeLayout)

        fun onScrolling(view: SideSwipeLayout, mDx: Float)

        fun onOpen(view: SideSwipeLayout)

        fun onClose(view: SideSwipeLayout)

        fun onTouchView(view: SideSwipeLayout, isTouching: Boolean)
    }


    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Posted so the width is read after measuring; index 1 must exist, so the layout needs at
        // least two children.
        post {
            sideMenuTotalWidth = getChildAt(1).measuredWidth
        }
    }

    /**
     * 设置是否启用侧滑菜单模式
     */
    fun isEnableSideMenuMode(isEnable: Boolean) {
        this.isEnableSideMenuMode = isEnable
    }

    /**
     * 设置是否允许用户输入
     */
    fun isEnableUserInput(isEnable: Boolean) {
        this.isEnableUserInput = isEnable
    }

    /**
     * 是否开启状态
     */
    fun isOpening(): Boolean {
        // Any offset counts as open, including a partial drag.
        return scrollX != 0
    }

    /**
     * 是否可以水平滚动
     */
    private fun canScrollHorizon(mDx: Float, mDy: Float): Boolean {
        // Horizontal when |dx| exceeds half of |dy|: dx 10, dy 18 passes (10 > 9); dx 8, dy 18
        // does not.
        return abs(mDx) > abs(mDy) / 2
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // Returning true consumes the event without dispatching it to children.
        if (!isEnableUserInput) return true

        if (isEnableSideMenuMode) {
            if (isItemDragging) {                                                                  //当水平滑动时，父布局不进行拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        e?.let {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Clears the previous gesture's state before the new down point is recorded.
                    resetValue()

                    if (lastPointF == null) lastPointF = PointF()
                    if (startPointF == null) startPointF = PointF()

                    lastPointF?.x = e.x
                    lastPointF?.y = e.y

                    startPointF?.x = it.x
                    startPointF?.y = it.y

                    isTouching = true
                    onSideSwipeListenerList.forEach { listener -> listener.onTouchView(this, true) }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isTouching = false
                    onSideSwipeListenerList.forEach { listener -> listener.onTouchView(this, false) }
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }

    /**
     * Runs before children see a move; once the gesture counts as horizontal it returns true so
     * that later moves go to onTouchEvent. lastPointF is not advanced here, so onTouchEvent still
     * measures from the same point.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        e?.let {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {}
                MotionEvent.ACTION_MOVE -> {
                    // The delta is the last point minus the current one, so it is positive when
                    // the finger moves left, the direction that reveals the menu.
                    val mDx = lastPointF!!.x - e.x
                    val mDy = lastPointF!!.y - e.y
                    if (!isTouchMoved && (mDx != 0f || mDy != 0f)) {
                        isTouchMoved = true

                        if (!isItemDragging) {
                            if (canScrollHorizon(mDx, mDy)) {
                                isItemDragging = true
                            }
                        }
                    }

                    if (isItemDragging) {
                        if (mDx > 0) {
                            onStartOpen()
                        } else if (mDx < 0) {
                            onStartClose()
                        }
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        //将触摸事件加入速度跟踪器，用于判断快速滑动
        if (isEnableSideMenuMode) {
            mVelocityTracker?.apply {
                addMovement(e)
                // Units of 1000 give pixels per second, the scale of xScrollVelocity.
                computeCurrentVelocity(1000)
            }
        }

        e?.let {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_MOVE -> {
                    val mDx = lastPointF!!.x - e.x
                    val mDy = lastPointF!!.y - e.y

                    if (!isTouchMoved && (mDx != 0f || mDy != 0f)) {
                        isTouchMoved = true

                        if (!isItemDragging) {
                            if (canScrollHorizon(mDx, mDy)) {
                                isItemDragging = true
                            }
                        }
                    }

                    // Advanced before scrolling, so the next move's delta is relative to this
                    // event.
                    lastPointF?.x = e.x
                    lastPointF?.y = e.y

                    if (isEnableSideMenuMode) {
                        if (isItemDragging) {
                            // With a width of 200, scrollX 190 and dx 25, the row scrolls to 215
                            // and is clamped back to 200; dragging right past closed clamps to 0.
                            scrollBy(mDx.toInt(), 0)

                            sideMenuTotalWidth?.let {
                                if (scrollX > it) {
                                    scrollTo(it, 0)
                                } else if (scrollX < 0) {
                                    scrollTo(0, 0)
                                }
                            }
                            return true
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isEnableSideMenuMode) {
                        if (isItemDragging) {
                            //根据滑动速度判断开关
                            mVelocityTracker?.apply {
                                // A fast left fling opens regardless of distance, and a fast right
                                // fling closes.
                                if (xVelocity < -xScrollVelocity) {                              //当向左快速滑动时
                                    scrollOpen()
                                } else if (xVelocity > xScrollVelocity) {                         //当向右快速滑动时
                                    scrollClose()
                                } else {                                                            //按已滑出的距离是否超过菜单宽度一半判断
                                    sideMenuTotalWidth?.let {
                                        // With a width of 200, scrollX 120 opens (120 > 100) and
                                        // scrollX 100 closes.
                                        if (scrollX > it / 2) {
                                            scrollOpen()
                                        } else {
                                            scrollClose()
                                        }
                                    }
                                }
                            }
                        }

                        resetValue()
                        return true
                    } else {
                        // Without side-menu mode the release of a horizontal gesture is still
                        // consumed, and state stays until the next down resets it.
                        if (isItemDragging) {
                            return true
                        }
                    }

                }
            }
        }
        return super.onTouchEvent(e)
    }

    private fun onStartOpen() {
        onSideSwipeListenerList.forEach { listener -> listener.onStartOpen(this) }
    }

    private fun onStartClose() {
        onSideSwipeListenerList.forEach { listener -> listener.onStartClose(this) }
    }

    private fun onScrolling(mDx: Float) {
        onSideSwipeListenerList.forEach { listener -> listener.onScrolling(this, mDx) }
    }

    internal fun onOpen() {
        onSideSwipeListenerList.forEach { listener -> listener.onOpen(this) }
    }

    internal fun onClose() {
        onSideSwipeListenerList.forEach { listener -> listener.onClose(this) }
    }

    /**
     * 重置值
     */
    private fun resetValue() {
        startPointF = null
        lastPointF = null
        isItemDragging = false
        isTouchMoved = false
    }

    /**
     * 开启当前的侧滑布局
     */
    private fun scrollOpen() {
        sideMenuTotalWidth?.let {
            // Animates from the current offset to full width; nothing moves until computeScroll
            // runs after the invalidate. With no scroller (before attach) nothing happens.
            mScroller?.startScroll(scrollX, 0, it - scrollX, 0)
            invalidate()
        }
    }

    /**
     * 关闭当前的侧滑布局
     */
    fun scrollClose() {
        sideMenuTotalWidth?.let {
            // Animates back to offset 0. It is public so SideSwipeManager can close other rows.
            mScroller?.startScroll(scrollX, 0, -scrollX, 0)
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //初始化
        mScroller = Scroller(context)
        // Taken from the pool here and recycled on detach.
        mVelocityTracker = VelocityTracker.obtain()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //释放滚动器和速度跟踪器
        mScroller = null
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    /**
     * 滑动停止后判断打开或关闭状态
     */
    private val scrollHandler = object : Handler(Looper.getMainLooper()) {
        // Runs once no scroll change has arrived for 100 ms. It fires onOpen at full width and
        // onClose at 0, and nothing at a partial offset or while a finger is down.
        override fun handleMessage(msg: Message) {
            removeCallbacksAndMessages(null)

            if (scrollX == sideMenuTotalWidth && !isTouching) {             //已经操作完毕
                onOpen()
            }

            if (scrollX == 0 && !isTouching) {
                onClose()
            }
        }
    }

    /**
     * Called for drag steps and Scroller steps alike. The reported delta is old minus new, so it
     * is positive when moving toward closed. Cancelling the pending message and posting a new one
     * means the handler runs only 100 ms after the last change.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        Log.d("Zfsdf", mScroller?.isFinished.toString())
        if (l != oldl) {
            onScrolling((oldl - l).toFloat())
        }

        scrollHandler.removeCallbacksAndMessages(null)
        val message = scrollHandler.obtainMessage()
        message.arg1 = l

        scrollHandler.sendMessageDelayed(message, 100)
    }

    override fun computeScroll() {
        super.computeScroll()

        mScroller?.apply {
            // Each frame moves to the Scroller's position and invalidates again until
            // computeScrollOffset returns false.
            if (computeScrollOffset()) {
                scrollTo(currX, currY)
                invalidate()
            }
        }
    }

    //监听
    fun addOnSideSwipeListener(listener: OnSideSwipeListener) {
        // Adding the same listener twice has no effect.
        if (!onSideSwipeListenerList.contains(listener)) {
            onSideSwipeListenerList.add(listener)
        }
    }

    fun removeOnSideSwipeListener(listener: OnSideSwipeListener) {
        onSideSwipeListenerList.remove(listener)
    }
}
