/*
 * Observer for the password change result. On true it shows a success toast and finishes the
 * module's activity; false is ignored.
 */
package com.obraro.esmine.activity

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils

class ComChangeAccountInfoActivityChangeUserPassWdModuleObserverClosure(private val module: ComChangeAccountInfoActivity.ChangeUserPassWdModule) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            ToastUtils.showShort("修改成功")
            module.activity.finish()
        }
    }
}
