/*
 * Shows the follow-up dialog after the policy is declined. It reuses the protocol layout with
 * relabeled buttons and a one-line body whose policy title opens the privacy agreement screen.
 * Back presses and outside taps cannot cancel it. Confirm dismisses this dialog before calling
 * RefuseListener.onConfirm, while the exit button only calls onRefuse and leaves the dialog
 * showing.
 */
package com.obraro.edinershop.business.view.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.obraro.base.base.dialog.BaseDialog
import com.obraro.base.utils.JumpUtil
import com.obraro.edinershop.R

class ProtocolRefuseDialog(private val layoutId: Int = R.layout.app_dialog_protocol) :
    BaseDialog() {
    private var refuseListener: RefuseListener? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getWidth(): Int {
        return ScreenUtils.getScreenWidth() / 20 * 17
    }

    override fun getHeight(): Int {

        // This is a quarter of the app height, e.g. 2000 / 4 = 500, which is smaller than
        // ProtocolDialog because the body is a single sentence.
        return ScreenUtils.getAppScreenHeight() / 4
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()
        setCancelable(false)
        // The labels are overwritten here in initView, so they replace whatever text the shared
        // layout holds.
        view!!.findViewById<TextView>(R.id.tvConfirm).text = "去同意"
        view!!.findViewById<TextView>(R.id.tvCancel).text = "退出应用"
    }

    override fun initData() {
        super.initData()
        // 设置协议内容和点击事件
        setProtocolContent()
    }

    override fun initEvent() {
        super.initEvent()
        view!!.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Dismissal comes before the callback, so onConfirm runs with this dialog already
            // dismissed.
            this.dismiss()
            refuseListener?.onConfirm()
        }
        view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            refuseListener?.onRefuse()
        }

    }


    private fun setProtocolContent() {

        val fullText = "我们需要您对《餐厅宝隐私政策》的同意后才能继续为您提供服务"

        val spannable = SpannableStringBuilder(fullText)
        val clickTextStart = fullText.indexOf("《餐厅宝隐私政策》")
        val clickTextEnd = clickTextStart + "《餐厅宝隐私政策》".length

        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpToActivity("/esmain/PrivacyAgreementActivity")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Only the color is set, so unlike the default ClickableSpan styling the link has
                // no underline.
                ds.color = context!!.resources.getColor(R.color.color_38B3FF)
            }
        }
        //点击
        spannable.setSpan(
            clickSpan,
            clickTextStart,
            clickTextEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        view!!.findViewById<TextView>(R.id.tvContent).apply {
            // Without LinkMovementMethod the policy span would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
    }

    fun setRefuseListener(refuseListener: RefuseListener) {
        this.refuseListener = refuseListener
    }

    interface RefuseListener {
        fun onConfirm()
        fun onRefuse()
    }
}
