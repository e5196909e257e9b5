package com.obraro.base.app.anim

import com.obraro.base.R

/**
 * 窗口动画样式
 */
object AnimAction {

    /** iOS 风格的缩放渐变动画 */
    val ANIM_IOS: Int = R.style.esbase_IOSAnimStyle

    /** 从底部弹出的动画 */
    val ANIM_BOTTOM: Int = R.style.esbase_BottomAnimStyle
}
