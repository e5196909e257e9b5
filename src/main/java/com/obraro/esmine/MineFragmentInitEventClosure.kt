/*
 * Stateless click listener that passes the download-screen route to JumpUtil, whatever view was
 * clicked.
 */
package com.obraro.esmine

import android.view.View
import com.obraro.base.utils.JumpUtil

object MineFragmentInitEventClosure : View.OnClickListener {
    override fun onClick(v: View) {
        JumpUtil.jumpToActivity("/esmine/MineDownLoadActivity")
    }

}
