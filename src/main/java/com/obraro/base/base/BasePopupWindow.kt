/*
 * Base for popup windows: construction builds the content view, applies width, height and
 * elevation, then calls initData and initEvent in that order.
 */
package com.obraro.base.base

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.obraro.base.utils.SizeUtils

/**
 * 所有 PopupWindow 的基类
 */
abstract class BasePopupWindow(val context: Context, val layoutId: Int) : PopupWindow() {

    protected val mContext: Context = context

    /**
     * This runs during base-class construction, so subclass overrides of these hooks and size
     * getters execute before the subclass's own property initializers.
     */
    init {
        // 首先尝试获取一个布局视图的实例
        val customView = generateLayoutView() ?: run {
            // 如果没有提供自定义视图，则使用默认的布局文件创建视图
            val defaultView = LayoutInflater.from(mContext).inflate(layoutId, FrameLayout(mContext), false)
            defaultView // 这将作为 customView 使用
        }

        setContentView(customView)

        initParams()
        initData()
        initEvent()
    }

    private fun initParams() {
        width = getWindowWidth()
        height = getWindowHeight()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = getWindowElevation()
        }
    }

    abstract fun initData()

    abstract fun initEvent()

    /**
     * A non-null result replaces inflating layoutId.
     */
    protected open fun generateLayoutView(): View? {
        return null
    }

    abstract fun getWindowWidth(): Int
    abstract fun getWindowHeight(): Int
    /**
     * Defaults to 5dp in pixels; it is applied only on Lollipop and later.
     */
    open fun getWindowElevation(): Float {
        return SizeUtils.dp2px(5F).toFloat()
    }

}
