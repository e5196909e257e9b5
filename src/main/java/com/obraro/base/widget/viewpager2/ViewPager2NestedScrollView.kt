/*
 * A NestedScrollView that runs the shared drag check on each touch before its own scrolling, so
 * vertical drags inside it keep an enclosing ViewPager2 from paging.
 */
package com.obraro.base.widget.viewpager2

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

class ViewPager2NestedScrollView(context: Context, attributeSet: AttributeSet) :
    NestedScrollView(context, attributeSet),
    IVerticalViewPager2Child {

    override var isTouchMoved = false

    override var parentViewPager2: ViewPager2? = null

    override var lastPointF: PointF = PointF(0f, 0f)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Starts the pager lookup once the view is inflated.
        initViewPager2Child(this)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // The drag check only records state, and super's result is returned unchanged.
        handleOnTouchEvent(ev)
        return super.onTouchEvent(ev)
    }
}
