/*
 * Shows a screen where the signed-in shop user confirms or cancels a login that was started by
 * scanning a QR code on another device. The scanned sign string arrives through a sticky
 * CommonEvent and is handed to QrScanViewModel. The confirm and cancel buttons ask the view model
 * to set QR state 2 or 3. The screen closes when the matching LiveData emits, and shows a toast
 * only on confirm.
 */
package com.obraro.esmine.activity

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esmine.R
import com.obraro.esmine.viewmodel.QrScanViewModel
import com.hjq.bar.TitleBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfirmQrLoginActivity : BaseTitleVMActivity<QrScanViewModel>(), EventReceiver {

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "扫描登录"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_confirm_qr_login
    }

    /**
     * The subscription is sticky, so an event posted before this activity registered is still
     * delivered. The sticky copy is then removed, so a later instance does not pick up the same
     * sign string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJumpToThis(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_CONFIRM_QR_LOGIN_ACTIVITY) {
            val rootView = findViewById<View>(android.R.id.content) as? ViewGroup
            // The assignment is posted to the content view's first child, so it runs later on the
            // main thread instead of inside the event callback. If the content root has no child,
            // signString is never set.
            rootView?.getChildAt(0)?.post {
                viewModel.signString = commonEvent.obj as String
            }
            commonEvent.removeStickyEvent()
        }
    }

    override fun initView() {
        super.initView()
        // The hint text is filled only when stored login info exists; otherwise the layout's own
        // text stays.
        MySharedPreferences.getLoginUserInfo()?.let {
            findViewById<TextView>(R.id.tvScanHint).text =
                "餐厅宝商家 ${it.shopName} 在其他设备登录"
        }
    }

    override fun initEvent() {
        super.initEvent()

        // QR state 2: login confirmed
        findViewById<Button>(R.id.btConfirm).setOnClickListener {
            viewModel.updateQRState(2)
        }

        // QR state 3: login canceled
        findViewById<Button>(R.id.btCancel).setOnClickListener {
            viewModel.updateQRState(3)
        }

    }

    override fun observer() {
        super.observer()
        viewModel.qrConfirmedLiveData.observe(this) {
            ToastUtils.showShort("登录成功")
            finish()
        }
        viewModel.qrCanceledLiveData.observe(this) {
            finish()
        }
    }
}
