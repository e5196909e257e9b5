/*
 * Exposes the com.contrarywind WheelView under this package with just its code and XML-inflation
 * constructors, adding no behaviour of its own.
 */
package com.obraro.esstore.ui.widget.pickerview

import android.content.Context
import android.util.AttributeSet

/**
 * 时间/地址选择器中使用的滚轮
 */
class WheelView : com.contrarywind.view.WheelView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
