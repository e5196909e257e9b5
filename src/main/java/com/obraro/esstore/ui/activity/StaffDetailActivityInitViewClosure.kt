/*
 * Sets a fixed hint on the field and disables editing.
 */
package com.obraro.esstore.ui.activity

import android.widget.EditText

internal object StaffDetailActivityInitViewClosure : (EditText) -> Unit {
    override fun invoke(it: EditText) {
        it.hint = "请输入登录名"
        it.isEnabled = false
    }
}
