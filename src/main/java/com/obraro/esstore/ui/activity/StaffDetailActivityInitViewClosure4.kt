/*
 * Sets a fixed hint and masks the field's typed characters with the shared password
 * transformation.
 */
package com.obraro.esstore.ui.activity

import android.text.method.PasswordTransformationMethod
import android.widget.EditText

internal object StaffDetailActivityInitViewClosure4 : (EditText) -> Unit {
    override fun invoke(it: EditText) {
        it.hint = "请输入登录密码"
        it.transformationMethod = PasswordTransformationMethod.getInstance()
    }

}
