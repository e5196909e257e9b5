/*
 * Lets the activity content draw behind a transparent status bar and pushes chosen views down by
 * the bar's height. useTranslucentBar is the entry point: on Lollipop and above it clears the
 * bar's color, sets the layout flags, turns on BarUtils light mode and pads the views from
 * onSetFullScreenPaddingViews. setStatusBarStyle goes the other way and gives the bar a solid
 * color.
 */
package com.obraro.base.base.ifa

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils

interface ITranslucentBar {

    fun useTranslucentBar(activity: Activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImmersiveStatusBar(activity)
            BarUtils.setStatusBarLightMode(activity,true)
            setFullScreenPadding(this.onSetFullScreenPaddingViews())
        }
    }

    fun setImmersiveStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            val decorView = window.decorView
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps
            // the insets steady; assigning the value replaces any other systemUiVisibility flags.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun setFullScreenPadding(views: List<View>?) {
        val statusHeight = BarUtils.getStatusBarHeight()
        views?.forEach {
            // Padding is applied in post, after the view is attached, and is added to the existing
            // top padding. For example, 24px of padding plus a 63px bar gives 87px, and each
            // further call adds the height again.
            it.post {
                it.setPadding(it.paddingLeft, statusHeight + it.paddingTop, it.paddingRight, it.paddingBottom)
            }
        }
    }

    fun setStatusBarStyle(activity: Activity, color: Int = Color.WHITE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window?.apply {
                // FLAG_TRANSLUCENT_STATUS must be cleared for statusBarColor to take effect.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = color
                // Assigning only LIGHT_STATUS_BAR drops the layout-fullscreen flags set by
                // setImmersiveStatusBar, so content stops drawing under the bar; the light flag
                // has effect only from API 23.
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

        }
    }

    fun onSetFullScreenPaddingViews():List<View>?
}
