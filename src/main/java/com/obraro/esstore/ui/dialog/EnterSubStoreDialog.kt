/*
 * Confirmation dialog whose content text comes from a sticky EventBus event that carries a
 * sub-store name in obj. The event is removed once it has been handled, so it is not delivered
 * again.
 */
package com.obraro.esstore.ui.dialog

import android.widget.TextView

import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.esstore.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnterSubStoreDialog : BaseConfirmDialog(), EventReceiver {

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStartThis(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_SUBSTORE_HINT_DIALOG) {
            // If dialogView is still null, the text is skipped but the sticky event is still
            // removed.
            dialogView?.run {
                findViewById<TextView>(R.id.tvContent).text =
                    "确定进入子店${commonEvent.obj as String}?"
            }
            removeStickyEvent(commonEvent)
        }
    }

}
