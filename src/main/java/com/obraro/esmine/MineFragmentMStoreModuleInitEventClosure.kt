/*
 * Stateless click listener that passes the store-info route to JumpUtil, whatever view was
 * clicked.
 */
package com.obraro.esmine

import android.view.View
import com.obraro.base.utils.JumpUtil

object MineFragmentMStoreModuleInitEventClosure : View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtil.jumpToActivity("/esmine/StoreInfoActivity")
    }
}
