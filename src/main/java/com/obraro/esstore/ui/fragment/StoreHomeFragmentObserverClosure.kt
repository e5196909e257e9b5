/*
 * Stateless shared observer: a true value opens the main activity route in a new task and clears
 * the current task's activities, while false does nothing.
 */
package com.obraro.esstore.ui.fragment

import android.content.Intent
import androidx.lifecycle.Observer
import com.obraro.base.utils.JumpUtil

/**
 * 为 true 时清空任务栈并跳转到主页
 */
internal object StoreHomeFragmentObserverClosure : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            JumpUtil.jumpToActivityWithFlags(
                "/esmain/main_activity",
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
    }
}
