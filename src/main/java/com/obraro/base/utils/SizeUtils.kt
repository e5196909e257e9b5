/*
 * Converts dp to pixels at system density, rounding half up: 10dp at density 2.75 gives 28.
 */
package com.obraro.base.utils

import android.content.res.Resources

object SizeUtils {

    @JvmStatic
    fun dp2px(dpValue: Float): Int =
        (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
