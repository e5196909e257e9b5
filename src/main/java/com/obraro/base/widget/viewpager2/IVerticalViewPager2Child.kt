/*
 * Lets a view nested in a ViewPager2 keep mostly vertical drags from swiping the pager.
 * initViewPager2Child finds the nearest ViewPager2 ancestor; handleOnTouchEvent, fed each touch
 * event, turns the pager's user input off and back on at gesture end.
 */
package com.obraro.base.widget.viewpager2

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

interface IVerticalViewPager2Child {

    var lastPointF: PointF

    var parentViewPager2: ViewPager2?

    var isTouchMoved: Boolean

    fun handleOnTouchEvent(ev: MotionEvent?) {
        when ((ev ?: return).action) {
            MotionEvent.ACTION_DOWN -> {
                lastPointF = PointF(ev.x, ev.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Input is restored at each gesture end, because the move branch only ever
                // disables it.
                parentViewPager2?.isUserInputEnabled = true
                isTouchMoved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are per event: moving from (10,10) to (12,30) gives -2 and -20, so
                // vertical wins.
                val amountX = lastPointF.x - ev.x
                val amountY = lastPointF.y - ev.y
                if (!isTouchMoved) {
                    if (amountX != 0f || amountY != 0f) {
                        isTouchMoved = true
                    }
                }
                // Mostly vertical drag: stop the parent pager from taking the swipe
                if (isTouchMoved) {
                    // Equal magnitudes, such as 5 and -5, leave the pager enabled.
                    if (abs(amountX) < abs(amountY)) {
                        parentViewPager2?.isUserInputEnabled = false
                    }
                }
                lastPointF = PointF(ev.x, ev.y)
            }
        }
    }

    fun initViewPager2Child(view: View) {
        // The lookup runs later on the UI thread; until then parentViewPager2 keeps its prior
        // value.
        view.post {
            parentViewPager2 = getParentViewPager2(view)
        }
    }

    private fun getParentViewPager2(view: View?): ViewPager2? {
        var parent = view
        try {
            // The walk stops at a ViewPager2, or when a parent that is not a View yields null.
            while (parent != null && parent !is ViewPager2) {
                parent = parent.parent as? View
            }
        } catch (e: ClassCastException) {
            return null
        }
        if (parent is ViewPager2) {
            return parent
        }
        return null
    }
}
