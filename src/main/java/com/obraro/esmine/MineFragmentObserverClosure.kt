/*
 * Observer that opens the login route when true arrives, using flags that start a new task and
 * clear the existing one. False is ignored.
 */
package com.obraro.esmine

import android.content.Intent
import androidx.lifecycle.Observer
import com.obraro.base.utils.JumpUtil

object MineFragmentObserverClosure : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            JumpUtil.jumpToActivityWithFlags(
                "/esmain/login_activity", Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
    }
}
