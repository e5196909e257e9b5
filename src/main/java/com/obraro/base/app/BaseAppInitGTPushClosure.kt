/*
 * Forwards non-null log lines from the push SDK's debug logger to Logcat under the tag PUSH_LOG.
 */
package com.obraro.base.app

import android.util.Log
import com.igexin.sdk.IUserLoggerInterface

internal object BaseAppInitGTPushClosure : IUserLoggerInterface {
    override fun log(s: String?) {
        s?.let {
            Log.i("PUSH_LOG", it)
        }
    }
}
