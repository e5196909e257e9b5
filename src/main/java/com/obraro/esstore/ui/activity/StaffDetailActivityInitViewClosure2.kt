/*
 * Sets a fixed hint on the given field, leaving other settings untouched.
 */
package com.obraro.esstore.ui.activity

import android.widget.EditText

internal object StaffDetailActivityInitViewClosure2 : (EditText) -> Unit {
    override fun invoke(it: EditText) {
        it.hint = "请输入姓名"
    }
}
