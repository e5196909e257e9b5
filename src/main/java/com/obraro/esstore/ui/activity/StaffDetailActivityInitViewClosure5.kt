/*
 * Sets a fixed hint and masks typed characters with the shared password transformation instance.
 */
package com.obraro.esstore.ui.activity

import android.text.method.PasswordTransformationMethod
import android.widget.EditText

internal object StaffDetailActivityInitViewClosure5 : (EditText) -> Unit {
    override fun invoke(it: EditText) {
        it.hint = "请输入重复密码"
        it.transformationMethod = PasswordTransformationMethod.getInstance()
    }
}
