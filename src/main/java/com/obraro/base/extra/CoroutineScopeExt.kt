/*
 * Runs a suspending block and, on any failure except cancellation, logs it and returns
 * generateBean's result cast unchecked to T.
 */
package com.obraro.base.extra

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

@Suppress("UNCHECKED_CAST")
@Deprecated(message = "请使用BaseViewModel的requests方法请求接口")
suspend fun <T> request(run: suspend () -> T): T = try {
    run.invoke()
} catch (e: Throwable) {
    // Cancellation is rethrown so coroutine cancellation still propagates.
    if (e is CancellationException) throw e
    Log.e("CoroutineScopeExt", "request error -> $e")
    e.generateBean() as T
}
