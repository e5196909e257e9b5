/*
 * Shows the policy page in an AgentWeb view inside the webContainer frame, under a title bar.
 * initData builds mAgentWeb; the key and lifecycle overrides forward to it, so they need initData
 * to have run first, otherwise the lateinit access throws.
 */
package com.obraro.edinershop.business.view.activity

import android.graphics.Color
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.edinershop.R
import com.obraro.edinershop.business.view.viewmodel.PrivacyPolicyViewModel
import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb

class PrivacyPolicyActivity : BaseTitleVMActivity<PrivacyPolicyViewModel>() {

    companion object {
        private const val URL = "http://app.test.example/Privacy/index.html"
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("规则中心")
    }

    /**
     * Set only in initData; every later override reads it.
     */
    private lateinit var mAgentWeb: AgentWeb

    override fun initData() {
        super.initData()
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<FrameLayout>(R.id.webContainer),
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(URL)
        // Paints the web parent layout white, applied after the AgentWeb chain has started
        // loading.
        mAgentWeb.webCreator.webParentLayout.setBackgroundColor(Color.WHITE)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When AgentWeb reports the key as handled, the activity's default key handling is
        // skipped.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused before the activity's own onPause runs.
        mAgentWeb.webLifeCycle.onPause();
        super.onPause();
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // The web view is torn down before super.onDestroy.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onSetBottomContentView() = R.layout.app_activity_privacy_policy
}
