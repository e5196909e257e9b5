/*
 * Edit-mode callback that opens the /esstore/SelectAddressActivity route when given true; false
 * does nothing.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.base.utils.JumpUtil

internal object PlaceOrderRvAdapterOnAttachedToRecyclerViewClosure1x1 : (Boolean) -> Unit {
    override fun invoke(isEditMode: Boolean) {
        if (isEditMode) {
            JumpUtil.jumpToActivity("/esstore/SelectAddressActivity")
        }
    }
}
