package com.obraro.base.extra

import android.util.Log

@Suppress("UNCHECKED_CAST")
@Deprecated(message = "请使用BaseViewModel的requests方法请求接口")
suspend fun <T> request(run: suspend () -> T): T = try {
    run.invoke()
} catch (e: Throwable) {
    Log.e("CoroutineScopeExt", "request error -> $e")
    e.generateBean() as T
}
