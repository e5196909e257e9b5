/*
 * Extension helpers for views: trimmed text, visibility switches, a press-to-shrink scale effect
 * and a guard against a parent stealing horizontal drags. Both touch helpers install an
 * OnTouchListener that returns false, so normal click handling still runs, but each replaces any
 * touch listener set before it and is replaced by any set after.
 */
package com.obraro.base.extra

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.TextView

inline fun TextView.trimText() = this.text.toString().trim()

/**
 * 显示View
 */
inline fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * 隐藏View
 */
inline fun View.gone() {
    this.visibility = View.GONE
}

/**
 * View不可见
 */
inline fun View.invisible() {
    // Unlike gone, the view keeps its space in the layout.
    this.visibility = View.INVISIBLE
}

//点击时间
const val PRESS_EFFECT_DURATION = 50L

/**
 * ScaleAnimation 按下缩放View
 * @param vPScaleFactor 父布局时其子View的缩放大小, 默认0.95f
 * @param vScaleFactor 非父布局时View的缩放大小, 默认0.8f
 */
inline fun View.enableScalePressEffect(vPScaleFactor: Float = 0.95f, vScaleFactor: Float = 0.8f) {
    // Posting defers the work until after layout, so the measured size used for the centre pivot
    // is known.
    this.post {
        val viewMidX = this.measuredWidth / 2f
        val viewMidY = this.measuredHeight / 2f
        // These are captured by the listener and only hold the most recent animation, since every
        // event builds a new one.
        var pScaleDownAnim: ScaleAnimation? = null
        var pScaleUpAnim: ScaleAnimation? = null
        var scaleDownAnim: ScaleAnimation? = null
        var scaleUpAnim: ScaleAnimation? = null
        this.setOnTouchListener { v, event ->
            if (isClickable) when (event.action) {
                // For a ViewGroup the children are scaled, not the group itself.
                MotionEvent.ACTION_DOWN -> if (this is ViewGroup) {
                    for (i in 0 until this.childCount) {
                        val child = this.getChildAt(i)
                        // The group's centre is moved into the child's coordinates: in a
                        // 200-pixel-wide group, a child at x = 40 gets pivot 100 - 40 = 60, so
                        // every child shrinks toward the same point.
                        val pMidX = viewMidX - child.x
                        val pMidY = viewMidY - child.y
                        pScaleDownAnim =
                            ScaleAnimation(
                                1f,
                                vPScaleFactor,
                                1f,
                                vPScaleFactor,
                                pMidX,
                                pMidY
                            )
                        pScaleDownAnim?.apply {
                            duration = PRESS_EFFECT_DURATION
                            // fillAfter keeps the shrunken size after the 50 ms animation until
                            // the release animation restores it.
                            fillAfter = true
                        }
                        child.startAnimation(pScaleDownAnim)
                    }
                } else {
                    scaleDownAnim = ScaleAnimation(
                        1f,
                        vScaleFactor,
                        1f,
                        vScaleFactor,
                        viewMidX,
                        viewMidY
                    )
                    scaleDownAnim?.apply {
                        duration = PRESS_EFFECT_DURATION
                        fillAfter = true
                    }
                    startAnimation(scaleDownAnim)
                }

                // CANCEL is handled too, so the view grows back when a parent takes over the
                // gesture.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (this is ViewGroup) {
                    for (i in 0 until this.childCount) {
                        val child = this.getChildAt(i)
                        val pMidX = viewMidX - child.x
                        val pMidY = viewMidY - child.y
                        pScaleUpAnim = ScaleAnimation(
                            vPScaleFactor,
                            1f,
                            vPScaleFactor,
                            1f,
                            pMidX,
                            pMidY
                        )
                        pScaleUpAnim?.apply {
                            duration = PRESS_EFFECT_DURATION
                            fillAfter = true
                        }
                        child.startAnimation(pScaleUpAnim)
                    }
                } else {
                    scaleUpAnim = ScaleAnimation(
                        vScaleFactor,
                        1f,
                        vScaleFactor,
                        1f,
                        viewMidX,
                        viewMidY
                    )
                    scaleUpAnim?.apply {
                        duration = PRESS_EFFECT_DURATION
                        fillAfter = true
                    }
                    startAnimation(scaleUpAnim)
                }
            }
            // Returning false leaves the event unconsumed, so click and long-click listeners still
            // fire.
            false
        }
    }
}

/**
 * 横向滑动
 */
inline fun View.requestTouchEvent() {
    // Captured by the listener, so the down position survives across the events of one gesture.
    var start = 0f
    setOnTouchListener(View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                start = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Only horizontal travel counts: a press at x = 100 moved to x = 135 gives 35 ≥ 30
                // pixels, so the parent is told to stop intercepting; vertical movement is
                // ignored.
                if (Math.abs(event.x - start) >= 30) {
                    //请求父类不拦截触摸事件
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                return@OnTouchListener false
            }
        }
        false
    })
}

/**
 * 进入动画
 */
inline fun View.visibleAnim() {

}

/**
 * 退出动画
 */
inline fun View.goneAnim() {

}
