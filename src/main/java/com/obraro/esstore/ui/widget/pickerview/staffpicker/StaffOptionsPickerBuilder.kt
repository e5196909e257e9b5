/*
 * Collects the dialog's options fluently and builds a StaffOptionsPickerView bound to the given
 * context and selection listener; the item type T is chosen at each build call, and each call
 * makes a new dialog.
 */
package com.obraro.esstore.ui.widget.pickerview.staffpicker

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * 构建员工区域选择器
 */
class StaffOptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {

    /**
     * Defaults to true, so a tap outside the dialog dismisses it unless
     * setOutSideCancelable(false) is called before build.
     */
    private var outSideCancelable = true

    fun setOutSideCancelable(cancelable: Boolean): StaffOptionsPickerBuilder {
        outSideCancelable = cancelable
        return this
    }

    fun <T> build(): StaffOptionsPickerView<T> {
        return StaffOptionsPickerView(context, listener, outSideCancelable)
    }
}
