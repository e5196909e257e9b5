/*
 * Runs one of three account-editing screens (name, phone, password) on a shared layout that has
 * three input rows and a confirm button. A sticky event carrying a Type picks the matching inner
 * module. The module is stored in mInitModule and returned by createInitModule, which gives null
 * until that event has been handled. Each module fills the rows through setItem, reads them back
 * through getInput, wires the button through setConfirmEvent and sends requests through the shared
 * viewModel. The phone module also owns a 60-second resend countdown, and onDestroy cancels it.
 */
package com.obraro.esmine.activity

import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IBackTitle
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IModuleView
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.gone
import com.obraro.base.extra.removeStickyEvent
import com.obraro.base.extra.trimText
import com.obraro.base.extra.visible
import com.obraro.base.utils.CommonUtil
import com.obraro.esmine.R
import com.obraro.esmine.viewmodel.CurrAccountViewModel
import com.hjq.bar.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 变更账号信息（姓名、手机号、密码）
 */
class ComChangeAccountInfoActivity : BaseTitleVMActivity<CurrAccountViewModel>(), IModuleView,
    EventReceiver {

    /**
     * Chooses which module onJumpToThis builds; the jump event's obj must hold one of these
     * values.
     */
    enum class Type {
        ChangeUserName,
        ChangePhone,
        ChangePassWd
    }

    /**
     * Null until a matching sticky event arrives; createInitModule hands out whatever is held at
     * the moment it is called.
     */
    private var mInitModule: IInitModule? = null

    override fun createInitModule(): IInitModule? = mInitModule

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onJumpToThis(commonEvent: CommonEvent) {
        // This subscriber receives every CommonEvent, and all but the account-change jump are
        // ignored.
        if (commonEvent != CommonEvent.JUMP_TO_COM_CHANGE_ACCOUNT_ACTIVITY) return
        // The cast throws if obj is not a Type, so the sender must attach one; the when covers
        // every Type, so it needs no else branch.
        mInitModule = when (commonEvent.obj as Type) {
            Type.ChangeUserName -> ChangeUserNameModule()
            Type.ChangePhone -> ChangeUserPhone()
            Type.ChangePassWd -> ChangeUserPassWdModule()
        }
        // Removing the sticky event stops it from being delivered again to later subscribers.
        commonEvent.removeStickyEvent()
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "变更账号"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_com_change_account_info
    }

    /**
     * 设置输入项，itemTitle为空时隐藏该项
     */
    private fun setItem(itemResId: Int, itemTitle: String = "", hint: String = "", inputType: Int = InputType.TYPE_CLASS_TEXT) {
        // An empty itemTitle (the default) hides the whole row. For example, setItem(R.id.layout3)
        // hides the third row for the name and phone modules.
        val item = findViewById<View>(itemResId)
        if (itemTitle.isEmpty()) {
            item.gone()
            return
        }
        item.findViewById<TextView>(R.id.tvInputItemTitle).text = itemTitle
        item.findViewById<EditText>(R.id.etInputItemInput).also {
            it.hint = hint
            it.inputType = inputType
        }
        // The extra text slot is hidden on every visible row; the phone module shows it again
        // afterwards as its code button.
        item.findViewById<TextView>(R.id.tvExtra).gone()
    }

    /**
     * Reads the input field inside the given row through trimText; callers treat an empty result
     * as missing input.
     */
    private fun getInput(itemResId: Int): String =
        findViewById<View>(itemResId).findViewById<EditText>(R.id.etInputItemInput).trimText()

    /**
     * setOnClickListener replaces any earlier listener, so only the active module's handler runs
     * on confirm.
     */
    private fun setConfirmEvent(onConfirm: () -> Unit) {
        findViewById<Button>(R.id.btConfirm).setOnClickListener { onConfirm() }
    }

    /**
     * 修改姓名
     */
    inner class ChangeUserNameModule : IInitModule, IBackTitle {
        /**
         * Holds the outer activity so observer can pass it as the LiveData lifecycle owner.
         */
        val activity: ComChangeAccountInfoActivity = this@ComChangeAccountInfoActivity

        override fun initTitle(titleBar: TitleBar?) {
            titleBar?.title = "修改姓名"
        }

        override fun initView() {
            // Only the first row is used; the two bare calls hide rows two and three.
            setItem(R.id.layout1, "姓名", "请输入姓名")
            setItem(R.id.layout2)
            setItem(R.id.layout3)
        }

        override fun initData() {
        }

        override fun initEvent() {
            setConfirmEvent {
                val userName = getInput(R.id.layout1)
                // An empty name stops here with a toast, and no request is sent.
                if (userName.isEmpty()) {
                    ToastUtils.showShort("请输入姓名")
                } else {
                    viewModel.updateUserNick(userName)
                }
            }
        }

        override fun observer() {
            // Observing with the activity as owner ties this subscription to the activity's
            // lifecycle.
            viewModel.isUpdateUserNickSuccessLiveData.observe(
                activity,
                ComChangeAccountInfoActivityChangeUserNameModuleObserverClosure(this)
            )
        }
    }

    /**
     * 修改手机号
     */
    inner class ChangeUserPhone : IInitModule, IBackTitle {
        val activity: ComChangeAccountInfoActivity = this@ComChangeAccountInfoActivity
        /**
         * The running countdown, kept so that a restart or onDestroy can cancel it; it is null
         * before the first countdown.
         */
        private var verCodeTimer: CountDownTimer? = null

        override fun initTitle(titleBar: TitleBar?) {
            titleBar?.title = "修改手机号"
        }

        override fun initView() {
            // The phone row opens a phone keypad and the code row a numeric keypad; row three is
            // hidden.
            setItem(R.id.layout1, "手机号", "请输入新手机号", InputType.TYPE_CLASS_PHONE)
            setItem(R.id.layout2, "验证码", "请输入验证码", InputType.TYPE_CLASS_NUMBER)
            setItem(R.id.layout3)
            // This must come after setItem on row two, because that call hides this same tvExtra
            // view.
            getVerCodeBt().apply {
                visible()
                text = "获取验证码"
            }
            // The button starts enabled and uses the idle color.
            setVerCodeBtStyle(false)
        }

        /**
         * The code button is row two's extra text slot, looked up again on every call.
         */
        private fun getVerCodeBt(): TextView =
            findViewById<View>(R.id.layout2).findViewById(R.id.tvExtra)

        /**
         * 验证码按钮样式，isCounting为true时处于倒计时中不可点击
         */
        fun setVerCodeBtStyle(isCounting: Boolean) {
            getVerCodeBt().apply {
                // While counting, the button is disabled, so taps during the countdown do nothing.
                isEnabled = !isCounting
                setTextColor(
                    ContextCompat.getColor(
                        activity,
                        if (isCounting) R.color.color_6C6C6C else R.color.color_38B3FF
                    )
                )
            }
        }

        /**
         * 验证码倒计时
         */
        fun startVerCodeTimeCount() {
            // Cancelling first keeps two timers from writing the label at once when this runs
            // again.
            verCodeTimer?.cancel()
            // Counts 60 seconds with one tick per second. The label truncates, so 42,300 ms left
            // shows 42s.
            verCodeTimer = object : CountDownTimer(60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    getVerCodeBt().text = "${millisUntilFinished / 1000}s后重新获取"
                }

                // When the countdown ends, the idle label is restored and the button is enabled
                // again in the idle color.
                override fun onFinish() {
                    getVerCodeBt().text = "获取验证码"
                    setVerCodeBtStyle(false)
                }
            }.start()
        }

        override fun initData() {
        }

        override fun initEvent() {
            // A code is requested only for a number that CommonUtil.isPhoneNum accepts; any other
            // input gets a toast.
            getVerCodeBt().setOnClickListener {
                val phone = getInput(R.id.layout1)
                if (!CommonUtil.isPhoneNum(phone)) {
                    ToastUtils.showShort("请输入正确的手机号")
                } else {
                    viewModel.sendVerCode(phone)
                }
            }
            setConfirmEvent {
                val phone = getInput(R.id.layout1)
                val verCode = getInput(R.id.layout2)
                // Checks run in order: phone format first, then a non-empty code. The update is
                // sent only when both pass.
                if (!CommonUtil.isPhoneNum(phone)) {
                    ToastUtils.showShort("请输入正确的手机号")
                } else if (verCode.isEmpty()) {
                    ToastUtils.showShort("请输入验证码")
                } else {
                    viewModel.updateUserPhone(phone, verCode)
                }
            }
        }

        override fun observer() {
            // The send-code result and the phone-update result each get their own observer, and
            // both receive this module.
            viewModel.isSendVerCodeSuccessLiveData.observe(
                activity,
                ComChangeAccountInfoActivityChangeUserPhoneObserverClosure(this)
            )
            viewModel.isUpdatePhoneSuccessLiveData.observe(
                activity,
                ComChangeAccountInfoActivityChangeUserPhoneObserverClosure2(this)
            )
        }

        /**
         * Called from onDestroy so that a pending countdown stops updating the button once the
         * activity is gone.
         */
        fun cancelTimeCount() {
            verCodeTimer?.cancel()
        }
    }

    /**
     * 修改密码
     */
    inner class ChangeUserPassWdModule : IInitModule, IBackTitle {
        val activity: ComChangeAccountInfoActivity = this@ComChangeAccountInfoActivity

        override fun initTitle(titleBar: TitleBar?) {
            titleBar?.title = "修改密码"
        }

        override fun initView() {
            // Combining the text class with the password variation masks the typed characters in
            // all three rows.
            val pwdType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setItem(R.id.layout1, "原密码", "请输入原密码", pwdType)
            setItem(R.id.layout2, "新密码", "请输入新密码", pwdType)
            setItem(R.id.layout3, "确认密码", "请再次输入新密码", pwdType)
        }

        override fun initData() {
        }

        override fun initEvent() {
            setConfirmEvent {
                val oldPassWd = getInput(R.id.layout1)
                val newPassWd = getInput(R.id.layout2)
                val repeatPassWd = getInput(R.id.layout3)
                // The first failing check wins. For example, with an old password filled in, new
                // "a1" and confirm "a2", the mismatch toast shows and nothing is sent.
                when {
                    oldPassWd.isEmpty() -> ToastUtils.showShort("请输入原密码")
                    newPassWd.isEmpty() -> ToastUtils.showShort("请输入新密码")
                    newPassWd != repeatPassWd -> ToastUtils.showShort("两次输入的新密码不一致")
                    else -> viewModel.updateUserPassWd(oldPassWd, newPassWd)
                }
            }
        }

        override fun observer() {
            viewModel.isUpdatePassWdSuccessLiveData.observe(
                activity,
                ComChangeAccountInfoActivityChangeUserPassWdModuleObserverClosure(this)
            )
        }
    }

    /**
     * Only the phone module has a timer. The as? cast gives null for the other modules or when no
     * module was set, and then nothing is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mInitModule as? ChangeUserPhone)?.cancelTimeCount()
    }
}
