/*
 * Splash screen: fades the layout in over 600 ms, then checks protocol agreement. If agreement is
 * stored, or once the user confirms ProtocolDialog, initSDKThenJump posts the late SDK init event
 * and after 1200 ms opens MainActivity or LoginActivity by stored login state, then finishes.
 * Cancelling shows ProtocolRefuseDialog, whose confirm reopens the protocol dialog and whose
 * refuse finishes the activity. Both dialogs are held in fields so onDestroy can dismiss whichever
 * is still showing.
 */
package com.obraro.edinershop.business.view.activity

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.obraro.base.base.activity.BaseBindingVMActivity
import com.obraro.base.base.ifa.ILoadFailed
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postEvent
import com.obraro.base.sp.MySharedPreferences
import com.obraro.edinershop.R
import com.obraro.edinershop.business.view.dialog.ProtocolDialog
import com.obraro.edinershop.business.view.dialog.ProtocolRefuseDialog
import com.obraro.edinershop.business.view.viewmodel.MainViewModel
import com.obraro.edinershop.databinding.AppActivitySplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * 启动页
 */
class SplashActivity : BaseBindingVMActivity<AppActivitySplashBinding, MainViewModel>(),
    ILoadFailed {
    override fun getLayoutId(): Int = R.layout.app_activity_splash

    override fun initView() {
        super.initView()
        val aa = AlphaAnimation(0f, 1f)
        aa.duration = 600
        findViewById<ConstraintLayout>(R.id.layoutSplash).startAnimation(aa)
        aa.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The protocol check starts only when the fade-in ends.
                showProtocol()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    override fun onSetLoadFailedViewEvent(loadFailedView: View, errorMsg: String) {

    }

    internal var protocolDialog: ProtocolDialog? = null
    internal var protocolRefuseDialog: ProtocolRefuseDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        // The isShowing check skips dialogs that were never shown or are already closed.
        if (protocolDialog != null && protocolDialog!!.dialog?.isShowing == true) {
            protocolDialog!!.dismiss()
        }
        if (protocolRefuseDialog != null && protocolRefuseDialog!!.dialog?.isShowing == true) {
            protocolRefuseDialog!!.dismiss()
        }
    }

    fun showProtocol() {
        if (!MySharedPreferences.isAgreeProtocol()) {
            // The dialog is built only once; if protocolDialog already exists, this call shows
            // nothing.
            if (protocolDialog == null) {
                protocolDialog = ProtocolDialog().apply {
                    setProtocolListener(object : ProtocolDialog.ProtocolListener {
                        override fun onConfirm() {
                            protocolDialog?.dismiss()
                            // Agreement is stored before jumping, so later launches take the else
                            // branch and skip the dialog.
                            MySharedPreferences.putIsAgreeProtocol(true)
                            initSDKThenJump()
                        }

                        override fun onCancel() {
                            protocolDialog?.dismiss()
                            // The refuse dialog is created on the first cancel and reused
                            // afterwards.
                            if (protocolRefuseDialog == null) {
                                protocolRefuseDialog = ProtocolRefuseDialog()
                                protocolRefuseDialog?.setRefuseListener(object : ProtocolRefuseDialog.RefuseListener {
                                    override fun onConfirm() {
                                        // Reopens the same protocolDialog instance, whose listener
                                        // is still attached.
                                        protocolDialog?.show(supportFragmentManager, "protocolDialog")
                                    }

                                    override fun onRefuse() {
                                        finish()
                                    }
                                })
                            }
                            protocolRefuseDialog?.show(
                                supportFragmentManager,
                                "protocolRefuseDialog"
                            )
                        }
                    })
                }
                protocolDialog?.show(supportFragmentManager, "protocolDialog")
            }
        } else {
            initSDKThenJump()
        }
    }

    internal fun initSDKThenJump() {
        // The late SDK init event is posted only after agreement is known, before the delayed
        // jump.
        postEvent(CommonEvent.LATE_INIT_SDK)
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the delay ends.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(DELAY_JUMP_MILLIS)
            // Stored login state picks the target: true opens MainActivity, false opens
            // LoginActivity.
            if (MySharedPreferences.isLogin()) {
                startActivity<MainActivity>()
            } else {
                startActivity<LoginActivity>()
            }
            finish()
        }
    }
}

/**
 * 延迟时间
 */
private const val DELAY_JUMP_MILLIS = 1200L
