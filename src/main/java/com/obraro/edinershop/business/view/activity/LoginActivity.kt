/*
 * Runs the login screen. Before the base onCreate runs, it checks a stored login flag and, if that
 * flag is set, jumps straight to MainActivity. Otherwise it fills in the saved account name, turns
 * part of the consent text into a privacy-policy link, and enables the login button only while
 * both fields hold non-blank text. onClick checks consent, account and password in that order,
 * then passes the account and an MD5 hash of the password to the view model. When the view model's
 * login LiveData emits, the activity shows a toast, opens MainActivity and finishes.
 */
package com.obraro.edinershop.business.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obraro.base.base.activity.BaseBindingVMActivity
import com.obraro.base.extra.toast
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.JumpUtil
import com.obraro.base.utils.MD5Util
import com.obraro.base.utils.ResUtil
import com.obraro.base.widget.edittext.SimpleTextWatcher
import com.obraro.edinershop.R
import com.obraro.edinershop.business.view.viewmodel.LoginViewModel
import com.obraro.edinershop.databinding.AppActivityLoginIndexBinding
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.startActivity

// 登录页
class LoginActivity : BaseBindingVMActivity<AppActivityLoginIndexBinding, LoginViewModel>() {
    private val layoutId = R.layout.app_activity_login_index
    /**
     * The string is 16 characters long, and initData makes its last 9, the bracketed policy title,
     * clickable, so editing it means checking that count.
     */
    private val checkPrivacyStr = "我已阅读并同意《餐厅宝隐私政策》"

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so a stored login redirects before the base class builds
        // the screen; finish only marks this activity to close.
        autoLogin()
        super.onCreate(savedInstanceState)
    }

    // 自动登录
    private fun autoLogin(){
        // runBlocking holds the main thread until isLogin returns, so the decision is made before
        // onCreate continues.
        runBlocking {
            if (MySharedPreferences.isLogin()){
                startActivity<MainActivity>()
                finish()
            }
        }
    }

    override fun onSetFullScreenPaddingViews(): MutableList<View>? {
        val statusHeight = BarUtils.getStatusBarHeight()
        // The logo's top margin grows by the status-bar height, for example from 40 px to 64 px
        // with a 24 px bar, so it clears the bar.
        findViewById<ImageView>(R.id.ivLogo).updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin += statusHeight
        }

        return null
    }

    override fun initView() {
        super.initView()
        // 如果有用户名则默认填充
        val loginUserName = MySharedPreferences.getLoginUserName()
        // A null saved name leaves the account field empty.
        loginUserName?.let { binding.etAccount.setText(it) }
    }

    override fun initData() {
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpToActivity("/esmain/PrivacyAgreementActivity")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Without a call to super, only the colour is applied, and the default underline
                // is not drawn.
                ds.color = ResUtil.getColor(R.color.color_38B3FF)
            }
        }

        val spannableString = SpannableStringBuilder(checkPrivacyStr)
        // With length 16, the span covers indices 7 to 16, from the opening bracket to the end.
        spannableString.setSpan(
            clickSpan,
            spannableString.length - 9,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // ClickableSpan gets taps only with a LinkMovementMethod on the TextView.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = spannableString

    }

    override fun initEvent() {
        binding.cbHideShow.setOnCheckedChangeListener { _, isChecked ->
            binding.etPassword.run {
                // 1.设置明文、密文
                transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
                // 2.将光标移至文字结尾
                setSelection(this.text.length)
            }
        }

        // 监听账号输入框
        binding.etAccount.addTextChangedListener( object : SimpleTextWatcher {
            // Each edit to either field re-runs isClickLogin to update the button.
            override fun afterTextChanged(s: Editable?) {
                isClickLogin()
            }
        })

        // 监听密码输入框
        binding.etPassword.addTextChangedListener( object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isClickLogin()
            }
        })

    }


    /**
     * The checks return on the first failure, so login is requested only when consent, account and
     * password all pass.
     */
    fun onClick(view: View) {
        with(binding){
            val accountStr = etAccount.text.toString().trim()
            val passwordStr = etPassword.text.toString().trim()
            if (!cbProtocolSwitch.isChecked) {
                KeyboardUtils.hideSoftInput(this@LoginActivity)
                "您必须先勾选“$checkPrivacyStr”".toast()
                return
            }
            if (accountStr.isEmpty()) {
                "请输入用户账号".toast()
                return
            }
            if (passwordStr.isEmpty()) {
                "请输入用户密码".toast()
                return
            }
            // The password is trimmed and then hashed, so the view model never receives the typed
            // text.
            viewModel.login(accountStr, MD5Util.MD5(passwordStr))
        }
    }

    override fun observer() {
        // The observer is tied to this activity's lifecycle and reacts to each emission without
        // reading the Boolean value.
        viewModel.isLoginSuccessLiveData.observe(this, Observer<Boolean> {
            "登录成功".toast()
            startActivity<MainActivity>()
            finish()
        })

    }

    fun isClickLogin() {
        with(binding) {
            val accountStr = etAccount.text.toString().trim()
            val passwordStr = etPassword.text.toString().trim()

            // Whitespace-only input counts as empty, so "  " keeps the button disabled.
            if (accountStr.isNotBlank() && passwordStr.isNotBlank()){
                // The enabled state and background change only on a transition, not on every
                // keystroke.
                if (!tvLogin.isEnabled){
                    tvLogin.isEnabled = true
                    tvLogin.setBackgroundResource(R.drawable.app_selector_login_bg)
                }
            } else {
                if (tvLogin.isEnabled){
                    tvLogin.isEnabled = false
                    tvLogin.setBackgroundResource(R.drawable.bg_unlogin_button)
                }
            }
        }
    }
}
