/*
 * Click listener that asks for confirmation in a logout dialog. Only the positive button tells the
 * fragment's view model to post a logout, and both buttons dismiss the dialog.
 */
package com.obraro.esmine

import android.view.View
import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.esmine.dialog.LogoutDialog

class MineFragmentInitEventClosure5(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // If the fragment is not attached to an activity, the click does nothing.
        fragment.activity?.let {
            val dialog = LogoutDialog()
            dialog.onPositiveAndNegativeListener = object : BaseConfirmDialog.OnPositiveAndNegativeListener {
                override fun onPositive(view: BaseConfirmDialog) {
                    fragment.viewModel.postLogout()
                    dialog.dismiss()
                }

                override fun onNegative(view: BaseConfirmDialog) {
                    dialog.dismiss()
                }
            }
            dialog.show(it.supportFragmentManager, null)
        }
    }
}
