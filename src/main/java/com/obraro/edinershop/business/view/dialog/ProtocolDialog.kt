/*
 * Shows a privacy-policy consent dialog that cannot be cancelled and is sized from the screen.
 * initData builds the body text with a tappable policy title, which opens the privacy agreement
 * screen, and a grey tail. initEvent forwards the two buttons to a ProtocolListener set through
 * setProtocolListener. Neither button dismisses the dialog itself, so the listener decides what
 * happens next.
 */
package com.obraro.edinershop.business.view.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.obraro.base.base.dialog.BaseDialog
import com.obraro.base.utils.JumpUtil
import com.obraro.edinershop.R

class ProtocolDialog(private val layoutId: Int = R.layout.app_dialog_protocol) : BaseDialog() {
    private var protocolListener: ProtocolListener? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getWidth(): Int {
        // Integer division happens first: a 1080 px screen gives 1080 / 20 * 17 = 918, while 1079
        // gives 53 * 17 = 901.
        return ScreenUtils.getScreenWidth() / 20 * 17
    }

    override fun getHeight(): Int {
        // This is roughly 29/50 of the app height, e.g. 2000 / 50 * 29 = 1160.
        return ScreenUtils.getAppScreenHeight() / 50 * 29
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()
        // Back presses and outside taps do not close it, so the user has to pick a button.
        setCancelable(false)

    }

    override fun initData() {
        super.initData()
        // 设置协议内容和点击事件
        setProtocolContent()
    }

    override fun initEvent() {
        super.initEvent()
        // If no listener has been set, both buttons do nothing.
        view!!.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            protocolListener?.onConfirm()
        }
        view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            protocolListener?.onCancel()
        }

    }


    private fun setProtocolContent() {

        val fullText = StringBuilder()
            .append("亲爱的商家，感谢您一直以来的支持！为了更好地保护您的权益，同时遵守相关监管要求，我们更新了《餐厅宝隐私政策》，特向您说明如下:\n\n")
            .append("1.为向您提供基本服务，我们会根据您的授权内容，收集和使用对应的必要信息。\n")
            .append("2.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途。\n")
            .append("3.您可以访问、更正您的个人信息，我们也为您提供了注销账户的相应途径。\n\n")
            .append("如您对以上协议有任何疑问，您可以通过以上协议中披露的联系方式与我们取得联系。如您同意以上协议内容，请点击“同意”并开始使用我们的产品和服务！")
            .toString()

        val spannable = SpannableStringBuilder(fullText)
        // The phrase is a literal inside fullText, so indexOf finds it; if the wording changed and
        // the phrase were missing, the start would be -1 and setSpan would throw.
        val clickTextStart = fullText.indexOf("《餐厅宝隐私政策》")
        val clickTextEnd = clickTextStart + "《餐厅宝隐私政策》".length

        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpToActivity("/esmain/PrivacyAgreementActivity")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Only the color is set, without calling super, so the link does not get the
                // default underline.
                ds.color = context!!.resources.getColor(R.color.color_38B3FF)
            }
        }
        //点击
        spannable.setSpan(clickSpan, clickTextStart, clickTextEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //变色
        val color = ContextCompat.getColor(context!!, R.color.color_6C6C6C)
        // The grey span starts at the fixed character index 180 and runs to the end. The index is
        // not computed from fullText, so editing the text changes which part is greyed, and a text
        // shorter than 180 characters would make setSpan throw.
        val colorSpanStart = 180
        val colorSpanEnd  = spannable.length
        spannable.setSpan(ForegroundColorSpan(color), colorSpanStart, colorSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view!!.findViewById<TextView>(R.id.tvContent).apply {
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
    }

    fun setProtocolListener(protocolListener: ProtocolListener){
        this.protocolListener = protocolListener
    }

    interface ProtocolListener{
        fun onCancel()
        fun onConfirm()
    }
}
