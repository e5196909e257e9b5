/*
 * Rule center screen with two text entries: one opens the privacy agreement route, the other shows
 * a CancellationDialog. Both buttons of that dialog only dismiss it, so neither choice takes
 * further action here.
 */
package com.obraro.edinershop.business.view.activity

import android.widget.TextView
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.base.utils.JumpUtil
import com.obraro.edinershop.R
import com.obraro.edinershop.business.view.dialog.CancellationDialog
import com.obraro.edinershop.business.view.viewmodel.PrivacyPolicyViewModel
import com.hjq.bar.TitleBar

class RuleActivity: BaseTitleVMActivity<PrivacyPolicyViewModel>(){
    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("规则中心")
    }

    override fun initData() {
        super.initData()
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<TextView>(R.id.tvPrivacyAgreement).setOnClickListener {
            // Path must match the @Route on PrivacyAgreementActivity.
            JumpUtil.jumpToActivity("/esmain/PrivacyAgreementActivity")
        }
        findViewById<TextView>(R.id.tvCancellation).setOnClickListener {
            // A new dialog is built on every click and shown with a null tag.
            CancellationDialog().also { dialog ->
                dialog.setOnPositiveAndNegativeListener(object : BaseConfirmDialog.OnPositiveAndNegativeListener {
                    override fun onPositive(view: BaseConfirmDialog) {
                        dialog.dismiss()
                    }

                    override fun onNegative(view: BaseConfirmDialog) {
                        dialog.dismiss()
                    }
                })
            }.show(
                supportFragmentManager,
                null
            )
        }
    }

    override fun onSetBottomContentView() = R.layout.app_activity_privacy_rule
}
