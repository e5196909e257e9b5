/*
 * Reuses the shared confirm dialog to report that notification permission is off and relabels its
 * confirm button. The texts are set only when dialogView exists.
 */
package com.obraro.edinershop.business.view.dialog

import android.widget.TextView

import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.esdata.R

class NotifySettingDialog : BaseConfirmDialog() {
    override fun initView() {
        dialogView?.let {
            it.findViewById<TextView>(R.id.tvContent).text =
                "检测到通知权限未开启\n如果不开启会收不到推送通知哦"
            it.findViewById<TextView>(R.id.tvConfirm).text = "去开启"

        }
    }
}
