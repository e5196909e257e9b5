/*
 * Supplies a new Handler bound to the main looper, for posting UI work.
 */
package com.obraro.esorder.activity

import android.os.Handler
import android.os.Looper

internal object OrderDetailActivityMainHandlerClosure2: () -> Handler {
    override fun invoke(): Handler {
       return Handler(Looper.getMainLooper())
    }
}
