/*
 * Opens the screen for an ARouter route; an optional event carrying the payload is posted as a
 * sticky event before navigation, so the target can read it once started.
 */
package com.obraro.base.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postStickyEvent

object JumpUtil {

    fun jumpToActivity(route: String, commonEvent: CommonEvent? = null, toTransObj: Any? = null) {
        commonEvent?.apply {
            this.obj = toTransObj
            postStickyEvent()
        }
        ARouter.getInstance().build(route).navigation()
    }

    fun jumpToActivityWithFlags(
        route: String,
        flag: Int,
        commonEvent: CommonEvent? = null,
        toTransObj: Any? = null
    ) {
        commonEvent?.apply {
            this.obj = toTransObj
            postStickyEvent()
        }
        // Same as jumpToActivity, but the flags are set on the navigation request.
        ARouter.getInstance().build(route).withFlags(flag).navigation()
    }



}
