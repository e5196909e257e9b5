/*
 * Turns the shared confirm dialog into an account-cancellation notice. It fills in the content and
 * title, styles the title, and applies gone() to the cancel button and the vLine2 divider.
 */
package com.obraro.edinershop.business.view.dialog

import android.view.Gravity
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.base.extra.gone
import com.obraro.base.utils.ResUtil
import com.obraro.esdata.R

class CancellationDialog: BaseConfirmDialog() {
    override fun initView() {
        // Nothing is set when dialogView is null.
        dialogView?.let {
            it.findViewById<TextView>(R.id.tvContent).text = "如需注销账号请联系客服电话：\n000-00000000"
            it.findViewById<TextView>(R.id.tvContent).gravity = Gravity.CENTER
            it.findViewById<TextView>(com.obraro.edinershop.R.id.tvTitle).text = "温馨提示"
            // The dimension is passed in pixel units, so TextView uses it as-is instead of scaling
            // it again.
            it.findViewById<TextView>(com.obraro.edinershop.R.id.tvTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimen(com.obraro.edinershop.R.dimen.sp_17).toFloat())
            it.findViewById<TextView>(com.obraro.edinershop.R.id.tvTitle).paint.isFakeBoldText = true
            it.findViewById<View>(R.id.tvCancel).gone()
            it.findViewById<View>(com.obraro.edinershop.R.id.vLine2).gone()

        }


    }
}
