/*
 * Supplies a Handler on the main looper for posting UI work.
 */
package com.obraro.esorder.adapter

import android.os.Handler
import android.os.Looper

internal object CommonOrderAdapterMainHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
