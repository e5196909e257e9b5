/*
 * Stateless click listener that passes the QR-scan route to JumpUtil, whatever view was clicked.
 */
package com.obraro.esmine

import android.view.View
import com.obraro.base.utils.JumpUtil

object MineFragmentInitViewClosure : View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtil.jumpToActivity("/esmine/QRScanActivity")
    }
}
