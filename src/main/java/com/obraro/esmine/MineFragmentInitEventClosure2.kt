/*
 * Stateless click listener that passes the about-us route to JumpUtil, whatever view was clicked.
 */
package com.obraro.esmine

import android.view.View
import com.obraro.base.utils.JumpUtil

object MineFragmentInitEventClosure2 : View.OnClickListener{
    override fun onClick(v: View) {
        JumpUtil.jumpToActivity("/esmine/AboutUsActivity")
    }

}
