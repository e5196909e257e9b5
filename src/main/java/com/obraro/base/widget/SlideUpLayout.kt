/*
 * A layout that plays a slide animation on itself after a vertical swipe. It records where a touch
 * goes down and, when it lifts, compares the vertical travel against 350 pixels.
 */
package com.obraro.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout

import com.obraro.base.R

import kotlin.math.abs

class SlideUpLayout : ConstraintLayout {
    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP.
     */
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                endX = ev.x
                endY = ev.y
                val diffY = endY - startY
                // With a down at y=100 and an up at y=500, diffY is 400, so the out animation
                // plays.
                if (diffY > 0 && diffY >= 350) {
                    val animationOut = AnimationUtils.loadAnimation(context,
                        R.anim.bottom_out_window
                    )
                    startAnimation(animationOut)
                } else if (diffY < 0 && abs(diffY) >= 350) {
                    val animationIn = AnimationUtils.loadAnimation(context,
                        R.anim.bottom_in_window
                    )
                    startAnimation(animationIn)
                }
            }
        }
        // The animation is only a side effect; whether to intercept is left to ConstraintLayout.
        return super.onInterceptTouchEvent(ev)
    }
}
