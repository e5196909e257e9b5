/*
 * Shows a confirmation for marking one shop's orders as not forwarded, with the item arriving
 * through a sticky EventBus event delivered on the main thread. The handler stores the item and
 * writes the shop name into the content text. Both buttons report to an optional listener, and
 * confirm hands back the stored item.
 */
package com.obraro.esstore.ui.dialog

import android.widget.TextView

import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.entities.ShopOrderForwardListItem
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.esstore.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class PickUpMealCancelGoOrderDialog: BaseConfirmDialog(), EventReceiver {

    var onPickUpMealDialogListener: OnPickUpMealDialogListener? = null
    /**
     * Set only by updateUi; stays null until a matching event with a non-null obj arrives.
     */
    private var shopOrderForwardListItem: ShopOrderForwardListItem? = null

    override fun initEvent() {
        (view?.findViewById<TextView>(R.id.tvCancel) as TextView).setOnClickListener {
            onPickUpMealDialogListener?.onNegative()
        }
        (view?.findViewById<TextView>(R.id.tvConfirm) as TextView).setOnClickListener {
            // Passes whatever item was last stored, so the listener may receive null.
            onPickUpMealDialogListener?.onPositive(shopOrderForwardListItem = shopOrderForwardListItem)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPickUpMealActivityJump(commonEvent: CommonEvent) {
        // Any other CommonEvent value is ignored and stays sticky.
        if (commonEvent == CommonEvent.JUMP_TO_PICK_UP_MEAL_CANCEL_DIALOG) {
            if (commonEvent.obj != null) {
                updateUi(commonEvent.obj as ShopOrderForwardListItem)
            }
            // Clearing the sticky copy stops it being redelivered, even when obj was null.
            removeStickyEvent(commonEvent)
        }
    }

    private fun updateUi(dialogConfirmEntity: ShopOrderForwardListItem) {
        this.shopOrderForwardListItem = dialogConfirmEntity
        // With no dialogView the item is still stored but the text is not set.
        dialogView?.run {
            shopOrderForwardListItem?.let {
                findViewById<TextView>(R.id.tvContent).text =
                    "请确定是否将“${it.shopName}”的订单设置为不转发；设置后该门店的新订单将" +
                        "默认由本店自行处理配送；"
            }
        }
    }

    interface OnPickUpMealDialogListener {
        fun onNegative()
        fun onPositive(shopOrderForwardListItem: ShopOrderForwardListItem?)
    }

}
