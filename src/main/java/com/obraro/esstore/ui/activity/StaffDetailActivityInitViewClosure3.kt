/*
 * Sets a fixed hint, caps input at 11 characters and switches the keyboard to phone entry.
 */
package com.obraro.esstore.ui.activity

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText

internal object StaffDetailActivityInitViewClosure3 : (EditText) -> Unit {
    override fun invoke(it: EditText) {
        it.hint = "请输入手机号"
        it.filters = arrayOf(InputFilter.LengthFilter(11))
        it.inputType = InputType.TYPE_CLASS_PHONE
    }
}
