/*
 * Shows a centered confirm dialog, four-fifths of the screen wide and as tall as its content, that
 * passes clicks on its cancel and confirm text views to an optional listener. The dialog passes
 * itself to the listener so the handler can dismiss it. A subclass may pass another layout, but
 * that layout must contain tvCancel and tvConfirm.
 */
package com.obraro.base.base.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.obraro.base.R

abstract class BaseConfirmDialog(private val layoutId: Int = R.layout.esbase_layout_order_trans_to_hint) : BaseDialog() {

    var onPositiveAndNegativeListener: OnPositiveAndNegativeListener? = null

    /**
     * The Kotlin property already creates a Java setter with this name, so the explicit method
     * gets a different JVM name to avoid a clash.
     */
    @JvmName("setOnPositiveAndNegativeListenerOf")
    fun setOnPositiveAndNegativeListener(listener: OnPositiveAndNegativeListener?) {
        onPositiveAndNegativeListener = listener
    }

    override fun getLayoutId(): Int = layoutId

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Integer math multiplies first, so a 1080 px wide screen gives 864.
     */
    override fun getWidth(): Int = (ScreenUtils.getScreenWidth() * 4 / 5)

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initEvent() {
        // The listener is read at click time, so one set after the view is built still works, and
        // a null listener makes both clicks do nothing.
        view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener { onPositiveAndNegativeListener?.onNegative(this@BaseConfirmDialog) }
        view!!.findViewById<TextView>(R.id.tvConfirm).setOnClickListener { onPositiveAndNegativeListener?.onPositive(this@BaseConfirmDialog) }
    }

    interface OnPositiveAndNegativeListener {
        fun onNegative(view: BaseConfirmDialog)
        fun onPositive(view: BaseConfirmDialog)
    }

}
