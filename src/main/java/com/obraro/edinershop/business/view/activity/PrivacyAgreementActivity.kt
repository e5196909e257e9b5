/*
 * Shows the privacy agreement page in a WebView, loaded from a fixed URL, under a title bar set to
 * the policy title.
 */
package com.obraro.edinershop.business.view.activity

import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.edinershop.R
import com.obraro.edinershop.business.view.viewmodel.PrivacyPolicyViewModel
import com.hjq.bar.TitleBar

/**
 * RuleActivity opens this screen through JumpUtil with this same path string, so the two must stay
 * identical.
 */
@Route(path = "/esmain/PrivacyAgreementActivity")
class PrivacyAgreementActivity: BaseTitleVMActivity<PrivacyPolicyViewModel>() {

    companion object {
        private const val URL = "http://app.test.example/Privacy/index.html"
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("隐私权政策")
    }

    override fun initData() {
        super.initData()
        // The page is loaded before the touch listener is attached.
        findViewById<WebView>(R.id.privacyWebView).loadUrl(URL)
        // Consume every touch so the page cannot be interacted with
        findViewById<WebView>(R.id.privacyWebView).setOnTouchListener { v, event ->
            true
        }
    }

    override fun onSetBottomContentView() = R.layout.app_activity_privacy_agreement
}
