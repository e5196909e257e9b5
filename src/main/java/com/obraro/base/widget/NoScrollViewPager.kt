/*
 * Gates touch paging on one flag; when the flag is off, neither override calls the ViewPager
 * handling.
 */
package com.obraro.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 可以禁止手势滑动的 ViewPager
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var isEnableScroll = true

    fun setEnableScroll(enable: Boolean) {
        isEnableScroll = enable
    }

    /**
     * Returning false while disabled leaves touches to the child pages instead of turning them
     * into page drags.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isEnableScroll && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isEnableScroll && super.onTouchEvent(ev)
}
