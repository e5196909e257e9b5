/*
 * Listener for a NotifySettingDialog: positive calls goToSet on the activity, passing the activity
 * itself, then dismisses; negative only dismisses.
 */
package com.obraro.edinershop.business.view.activity

import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.edinershop.business.view.dialog.NotifySettingDialog

class MainActivityOnCreateInlinedApplyLambda1 internal constructor(
    private val dialog: NotifySettingDialog,
    private val activity: MainActivity,
) : BaseConfirmDialog.OnPositiveAndNegativeListener {
    override fun onPositive(view: BaseConfirmDialog) {
        activity.goToSet(activity)
        dialog.dismiss()
    }

    override fun onNegative(view: BaseConfirmDialog) {
        dialog.dismiss()
    }
}
