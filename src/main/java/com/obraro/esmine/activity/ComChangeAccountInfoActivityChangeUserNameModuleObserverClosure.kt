/*
 * Observer for the username change result. On true it posts the current-account update event and
 * then finishes the module's activity; false does nothing.
 */
package com.obraro.esmine.activity

import androidx.lifecycle.Observer
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postEvent

class ComChangeAccountInfoActivityChangeUserNameModuleObserverClosure(private val module: ComChangeAccountInfoActivity.ChangeUserNameModule) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            postEvent(CommonEvent.UPDATE_CURR_ACCOUNT_ACTIVITY)
            module.activity.finish()
        }
    }
}
