/*
 * Reuses the shared confirm dialog and only replaces its content text with a logout question.
 */
package com.obraro.esmine.dialog

import android.widget.TextView
import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.esmine.R

class LogoutDialog() : BaseConfirmDialog() {

    override fun initView() {
        dialogView?.findViewById<TextView>(R.id.tvContent)!!.text = "确定退出当前账号吗？"
    }
}
